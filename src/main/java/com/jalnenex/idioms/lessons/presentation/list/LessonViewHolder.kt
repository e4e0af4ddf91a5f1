/*
 * Binds one lesson row: it tints the divider, loads a circular thumbnail from a local file, shows
 * the name and sends clicks to the lessons event handler. Each bind also starts a coroutine on the
 * main thread that watches the animation controller's item lists and keeps only the containers for
 * this lesson's id. For each of these it records the scale type for animationMode and highlights
 * the connection view.
 */
package com.jalnenex.idioms.lessons.presentation.list

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import coil.load
import com.jalnenex.idioms.common.utils.addUpdateAction
import com.jalnenex.idioms.lessons.presentation.LessonsViewEvents
import com.jalnenex.idioms.lessons.presentation.views.LessonViewCallbacks
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.launch
import app.courses.model.LessonItem
import coil.transform.CircleCropTransformation
import com.jalnenex.idioms.R.drawable as Drawables
import ui.binding.LessonItemBinding

class LessonViewHolder(
    private val binding: LessonItemBinding,
    private val animationController: AnimationController,
    private val lessonClickListener: LessonsViewEvents
) : LessonItemViewHolder(binding.root, animationController), ListItemBinder<LessonItem>, CoroutineScope {

    /**
     * Holds the last scale animation type seen for this lesson. It is REPEAT until a matching
     * container arrives, and animationMode reads it lazily.
     */
    private var currentState: AnimationController.ScaleAnimationType =
        AnimationController.ScaleAnimationType.REPEAT

    override var animationMode: () -> AnimationController.ScaleAnimationType = {
        currentState
    }

    override val viewToAnimate: View
        get() = binding.thumbnail

    private var job = SupervisorJob()

    override fun bind(item: LessonItem) {
        scaleAnimator.cancel()
        itemView.setOnClickListener {
            lessonClickListener.onLessonSelected(item)
        }
        with(binding) {
            val background = divider.background as Drawable
            // mutate gives this view its own drawable state, so the tint does not spread to other
            // views that share the background resource.
            background.mutate()
            // parseColor throws IllegalArgumentException when imageBgColor is not a parseable
            // color string.
            background.setTint(Color.parseColor(item.imageBgColor))
            val filePath: String = item.img
            thumbnail.load(File(filePath)) {
                transformations(CircleCropTransformation())
                val placeholderRes = Drawables.lessonPlaceholder
                placeholder(placeholderRes)
                error(placeholderRes)
            }
            label.text = item.name
        }
        // Cancelling stops the previous bind's collector, so a recycled holder ignores containers
        // of its former lesson. A cancelled job cannot be reused, so a new one is created before
        // launch.
        job.cancel()
        job = SupervisorJob()
        launch {
            animationController.observeItems()
                .flatMapConcat { it.asFlow() }
                // only containers that belong to the bound lesson
                .filter { it.item is LessonItem && (it.item as LessonItem).id == item.id }
                .collect { container ->
                    currentState = container.scaleAnimationType
                    binding.connectionView.highlight(
                        container,
                        object : LessonViewCallbacks {
                            override fun onStart() {
                                touchListener.onStart()
                            }

                            override fun onStop() {
                                touchListener.onStop()
                            }

                            override fun onRetry() {
                                touchListener.onRetry()
                                // Besides forwarding the retry, this refreshes the rating bar for
                                // the container.
                                updateRating(container, item, item.starsCount)
                            }
                        }
                    )
                }
        }
    }

    private fun updateRating(container: AnimationController.AnimationContainer, item: LessonItem, rating: Int) {
        // Without progress animation the bar jumps straight to starsCount. With it, the bar
        // animates up from zero; for example, 3 stars runs from 0f to 3f.
        if (!container.progressAnimationType.animate) {
            binding.ratingBar.rating = item.starsCount.toFloat()
            return
        }
        val ratingAnimator = ValueAnimator.ofFloat(0f, rating.toFloat())
        ratingAnimator.addUpdateAction<Float> { value ->
            binding.ratingBar.rating = value
        }
        ratingAnimator.start()
    }

    /**
     * This is read on every launch, so it picks up whichever job bind last created. It uses the
     * main dispatcher because the collectors update views.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main
}
