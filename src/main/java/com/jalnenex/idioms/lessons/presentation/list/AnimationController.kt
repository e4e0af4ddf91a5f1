/*
 * Computes per-lesson progress and scale animation states for a lesson list and publishes them to
 * observers. setItems stores the list, and animateItems builds one container per stored lesson
 * from it, so the list must be set first. animateItems then cancels any earlier run and starts a
 * collector on the main thread. observeItems exposes the published lists. Each replayAnimation
 * call pushes a signal that moves the running animation forward by one container. All state lives
 * in mutable fields of the one shared instance.
 */
package com.jalnenex.idioms.lessons.presentation.list

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import app.courses.model.Lesson
import kotlin.coroutines.CoroutineContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance, shared by LessonsFragment (whose item holders observe it) and LessonsViewModel
 * (which drives it).
 */
@Suppress("MagicNumber")
@Singleton
class AnimationController @Inject constructor() {

    /**
     * Latest list shown to observers; it starts empty, and observeItems filters that empty list
     * out.
     */
    private val animatedItems = MutableStateFlow<List<AnimationContainer>>(emptyList())

    /**
     * The step signal for the current run. animateItems replaces it, and replayAnimation reads the
     * field, so it writes to the flow that the live collector zips against.
     */
    private var trigger = MutableStateFlow<Unit?>(null)

    private var items: List<Lesson> = emptyList()
    private var containers: List<AnimationContainer> = emptyList()

    /**
     * Parent of the running collector. animateItems cancels it and replaces it, so only one run
     * collects at a time.
     */
    private var job: CompletableJob = SupervisorJob()

    /**
     * Only stores the list; the containers are not rebuilt until the next animateItems call.
     */
    fun setItems(items: List<Lesson>) {
        this.items = items
    }

    fun animateItems(from: Lesson, to: Lesson, animationType: AnimationType) {
        // Stops the previous run's collector before its containers and trigger are replaced.
        job.cancel()
        job = Job()

        rebuildContainers(from, to, animationType)

        // A fresh flow that starts at null, so a Unit left in the previous run's trigger cannot
        // advance this run.
        trigger = MutableStateFlow(null)
        val triggerFlow = trigger.filterNotNull()

        // Blank first frame: no progress and no scaling on any item.
        animatedItems.value = containers.map {
            it.copy(
                progressAnimationType = ProgressAnimationType.NoAnimation,
                scaleAnimationType = ScaleAnimationType.STATIC
            )
        }

        // zip pairs each non-null trigger value with the next container in order. After the last
        // container is used, the zipped flow completes.
        CoroutineScope(coroutineContext).launch {
            // Each trigger emission advances the animation by one container
            containers.asFlow()
                .zip(triggerFlow) { item, _ -> item }
                .map { item ->
                    val animatedItemIndex = containers.indexOfFirst { it.item == item.item }
                    // Example with 4 containers when the third is triggered: indices 0 and 1 get
                    // settled progress, index 2 keeps its computed types, and index 3 is cleared.
                    containers.mapIndexed { index, animationContainer ->
                        when {
                            index < animatedItemIndex -> {
                                animationContainer.copy(
                                    progressAnimationType = resolveProgressType(animationContainer, true),
                                    scaleAnimationType = ScaleAnimationType.STATIC
                                )
                            }
                            index > animatedItemIndex -> {
                                animationContainer.copy(
                                    progressAnimationType = ProgressAnimationType.NoAnimation,
                                    scaleAnimationType = ScaleAnimationType.STATIC
                                )
                            }
                            else -> animationContainer
                        }
                    }
                }
                .onEach {
                    // Resetting to null is needed because a StateFlow ignores a value equal to the
                    // current one. Without it, a second replayAnimation writing Unit would emit
                    // nothing.
                    trigger.value = null
                    animatedItems.value = it
                }
                .launchIn(this)

            // launchIn only schedules the collector, so this runs first. After the blank frame,
            // observers see the final layout with animations settled.
            animatedItems.value = containers.map {
                it.copy(
                    progressAnimationType = resolveProgressType(it, false)
                )
            }
        }
    }

    fun observeItems(): Flow<List<AnimationContainer>> {
        // A StateFlow gives new collectors the latest value; the filter hides the initial empty
        // list.
        return animatedItems.filterNot { it.isEmpty() }
    }

    fun replayAnimation() {
        trigger.value = Unit
    }

    /**
     * Built from the current job on each read, so it is read after animateItems replaces the job.
     */
    private val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    private fun rebuildContainers(
        from: Lesson,
        to: Lesson,
        animationType: AnimationType
    ) {
        // One container per stored lesson, in list order.
        containers = items.mapIndexed { index, item ->
            AnimationContainer(
                item,
                progressAnimationFor(index, item, from, to, animationType),
                scaleAnimationFor(index, from, to, animationType)
            )
        }
    }

    private fun progressAnimationFor(
        animationItemIndex: Int,
        item: Lesson,
        fromItem: Lesson,
        toItem: Lesson,
        animationType: AnimationType
    ): ProgressAnimationType {
        val isAll = animationType == AnimationType.ALL
        val isLast = animationType == AnimationType.LAST
        val animate = animationType != AnimationType.NONE

        // indexOf gives -1 for a missing lesson. If toItem is missing, every index is above -1, so
        // every item gets NoAnimation.
        val indexOfFromItem = items.indexOf(fromItem)
        val indexOfToItem = items.indexOf(toItem)

        // Example: 5 items, from at 1, to at 3. With ALL: 0 gets Full(false), 1 and 2 get
        // Full(true), 3 gets PartTop(true), 4 gets NoAnimation. With LAST: 1 gets Full(false), 2
        // gets PartBottom(true), 3 gets PartTop(true). With NONE: 3 gets PartTop(false).
        return when {
            animationItemIndex < indexOfFromItem -> {
                ProgressAnimationType.FullAnimation(false)
            }
            animationItemIndex > indexOfToItem -> {
                ProgressAnimationType.NoAnimation
            }
            isAll && item == toItem && animationItemIndex == items.lastIndex -> {
                ProgressAnimationType.FullAnimation(animate)
            }
            isAll && animationItemIndex == indexOfToItem -> {
                ProgressAnimationType.PartTopAnimation(animate)
            }
            isLast && item == toItem && animationItemIndex == items.lastIndex -> {
                ProgressAnimationType.FullAnimation(animate)
            }
            isLast && animationItemIndex == indexOfToItem -> {
                ProgressAnimationType.PartTopAnimation(animate)
            }
            isLast && animationItemIndex == indexOfToItem - 1 -> {
                ProgressAnimationType.PartBottomAnimation(animate)
            }
            !animate && animationItemIndex == indexOfToItem -> {
                ProgressAnimationType.PartTopAnimation(animate)
            }
            isAll -> {
                ProgressAnimationType.FullAnimation(true)
            }
            else -> {
                ProgressAnimationType.FullAnimation(false)
            }
        }
    }

    private fun scaleAnimationFor(
        index: Int,
        fromItem: Lesson,
        toItem: Lesson,
        animationType: AnimationType
    ): ScaleAnimationType {
        val isAll = animationType == AnimationType.ALL
        val isLast = animationType == AnimationType.LAST

        val indexOfFromItem = items.indexOf(fromItem)
        val indexOfToItem = items.indexOf(toItem)

        // Same 5 items with ALL: 1 and 2 get SINGLE and 3 gets REPEAT. If the to item were at
        // index 4, SINGLE would win over REPEAT because that branch is checked first.
        return when {
            index < indexOfFromItem || index > indexOfToItem -> {
                ScaleAnimationType.STATIC
            }
            isAll && index == items.lastIndex || isLast && index == items.lastIndex -> {
                ScaleAnimationType.SINGLE
            }
            isAll && index == indexOfToItem || isLast && index == indexOfToItem -> {
                ScaleAnimationType.REPEAT
            }
            isAll -> {
                ScaleAnimationType.SINGLE
            }
            else -> {
                ScaleAnimationType.STATIC
            }
        }
    }

    private fun resolveProgressType(
        animationContainer: AnimationContainer,
        animate: Boolean
    ): ProgressAnimationType {
        // The last container that has any progress animation. last throws NoSuchElementException
        // when no container has one.
        val previousContainer = containers.last {
            it.progressAnimationType != ProgressAnimationType.NoAnimation
        }
        // Only that last animated container keeps its computed type, and only when animate is
        // true; every other container gets the same shape with animate false.
        val animateCurrent = animate && previousContainer.item == animationContainer.item
        if (animateCurrent) return animationContainer.progressAnimationType

        return when (animationContainer.progressAnimationType) {
            is ProgressAnimationType.FullAnimation -> ProgressAnimationType.FullAnimation(false)
            is ProgressAnimationType.PartTopAnimation -> ProgressAnimationType.PartTopAnimation(false)
            is ProgressAnimationType.PartBottomAnimation -> {
                ProgressAnimationType.PartBottomAnimation(false)
            }
            ProgressAnimationType.NoAnimation -> ProgressAnimationType.NoAnimation
        }
    }

    /**
     * Pairs one lesson with the progress and scale states computed for it.
     */
    data class AnimationContainer(
        val item: Lesson,
        val progressAnimationType: ProgressAnimationType,
        val scaleAnimationType: ScaleAnimationType
    )

    /**
     * The animate false variants describe settled states; resolveProgressType maps each shape to
     * one of them.
     */
    sealed class ProgressAnimationType(private val order: Int, open val animate: Boolean) {
        data class PartTopAnimation(override val animate: Boolean = true) : ProgressAnimationType(0, animate) {
            override fun toString(): String = "PartTop(animate=$animate)"
        }

        data class PartBottomAnimation(override val animate: Boolean = true) : ProgressAnimationType(1, animate) {
            override fun toString(): String = "PartBottom(animate=$animate)"
        }

        data class FullAnimation(override val animate: Boolean = true) : ProgressAnimationType(2, animate) {
            override fun toString(): String = "Full(animate=$animate)"
        }

        object NoAnimation : ProgressAnimationType(3, false)
    }

    /**
     * Scale choice per item; STATIC is used outside the from–to range.
     */
    enum class ScaleAnimationType {
        STATIC, SINGLE, REPEAT
    }

    /**
     * NONE gives settled progress up to the target, ALL animates the whole range, and LAST
     * animates only around the target item.
     */
    enum class AnimationType {
        NONE, ALL, LAST
    }
}
