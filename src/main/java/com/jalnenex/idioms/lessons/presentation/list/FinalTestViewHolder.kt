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
    override fun getViewToAnimate(): View = binding.ivFinalTest
    /**
     * The lambda reads finalTestVisible only when invoked, so it may be declared after that
     * property.
     */
    private val pressCallback: () -> Unit = { finalTestVisible.value = true }
    private val finalTestVisible = MutableStateFlow(false)
    override fun getPressCallback(): () -> Unit = pressCallback
    /**
     * Reads currentMode on every call, so updates made while collecting take effect without
     * handing out a new lambda.
     */
    private var animationMode: () -> AnimationController.ScaleAnimationType = { currentMode }
    private var currentMode = AnimationController.ScaleAnimationType.REPEAT
    override fun getAnimationMode(): () -> AnimationController.ScaleAnimationType = animationMode
    private var job: CompletableJob = Job()

    init {
        setTouchEnabled(false)
    }

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun bind(item: FinalTestItem) {
        // Stop collectors started by a previous bind
        job.cancel()
        // A cancelled Job cannot start children, so a fresh one is needed before launching.
        job = Job()
        itemView.setOnClickListener { lessonClickListener.onLessonsChanged(item) }
        launch {
            animationController
                .observeItems()
                .flatMapLatest { it.asFlow() }
                .filter { it.item is FinalTestItem }
                .collect {
                    currentMode = it.scaleType
                    binding.connectionView.setData(it, touchListener)
                }
        }
        launch {
            // StateFlow drops repeated equal values, so pressing again does not restart the
            // transition.
            finalTestVisible
                .flatMapLatest { flowOf(it && item.enabled) }
                .filter { it != false }
                .collect {
                    (binding.container.background as TransitionDrawable).startTransition(500)
                }
        }

    }
}
