/*
 * Binds a final-test list row: a click passes the item to the lessons listener, and two coroutines
 * on the main thread follow animation state and presses. bind cancels the previous job first, so
 * only the latest item's collectors run.
 */
package com.jalnenex.idioms.lessons.presentation.list

import android.graphics.drawable.TransitionDrawable
import android.view.View
import app.courses.model.FinalTestItem
import com.jalnenex.idioms.lessons.presentation.LessonsViewEvents
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import ui.binding.LessonItemConnectionBinding

class FinalTestViewHolder(
    private val binding: LessonItemConnectionBinding,
    private val animationController: AnimationController,
    private val lessonClickListener: LessonsViewEvents
) : LessonItemViewHolder(binding.root, animationController), ListItemBinder<FinalTestItem>, CoroutineScope {
    override val viewToAnimate: View
        get() = binding.icon
    /**
     * Sets the flag collected in bind. Nothing here resets it, and a StateFlow skips equal values,
     * so later presses emit nothing new.
     */
    override val pressCallback: () -> Unit = { finalTestVisible.value = true }
    private val finalTestVisible = MutableStateFlow(false)
    /**
     * Returns the scale type stored by the first collector in bind, or REPEAT until one arrives.
     */
    override var animationMode: () -> AnimationController.ScaleAnimationType = { currentMode }
    private var currentMode = AnimationController.ScaleAnimationType.REPEAT
    private var job: CompletableJob = Job()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun bind(item: FinalTestItem) {
        // Stop collectors started by a previous bind
        job.cancel()
        // A cancelled Job cannot start children, and coroutineContext reads this field on each
        // launch, so the new collectors attach here.
        job = Job()
        itemView.setOnClickListener { lessonClickListener.onLessonsChanged(item) }
        launch {
            animationController
                .observeItems()
                .flatMapLatest { it.asFlow() }
                .filter { it.item is FinalTestItem }
                .collect {
                    // Keeps only final-test entries, so other items' animation types never reach
                    // animationMode.
                    currentMode = it.scaleAnimationType
                    binding.connectionView.highlight(it, touchListener)
                }
        }
        launch {
            // The 500 ms background transition starts only when pressed and item.enabled are both
            // true.
            finalTestVisible
                .flatMapLatest { flowOf(it && item.enabled) }
                .filter { it != false }
                .collect {
                    (binding.container.background as TransitionDrawable).startTransition(500)
                }
        }

    }
}
