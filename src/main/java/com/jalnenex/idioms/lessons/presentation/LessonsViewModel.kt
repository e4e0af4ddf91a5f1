/*
 * Drives a course's lesson list screen: at construction it loads the course and its lessons,
 * publishes them through courseItem and lessons, and passes the list to AnimationController to
 * animate progress from a start lesson to the current one. Progress comes from star counts: the
 * first lesson without a star is current, and if every lesson has a star the final test is. Each
 * resume after the first runs loadData again, and lastLesson and nextLesson persist between loads,
 * so a reload animates relative to the previous one. Clicks on a lesson or the final test either
 * open the locked-lesson screen or fetch idioms and hand them to NavigationHelper.
 */
package com.jalnenex.idioms.lessons.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.courses.model.CourseItem
import app.courses.model.FinalTestItem
import app.courses.model.FinalTestResults
import app.courses.model.CourseType as LearningMode
import app.courses.model.Lesson
import app.courses.model.LessonItem
import com.jalnenex.idioms.courses_common.navigation.CourseFinishParams
import com.jalnenex.idioms.courses_common.navigation.CourseIdInput
import com.jalnenex.idioms.common.StoragePaths
import com.jalnenex.idioms.common.domain.usecase.executeAsync
import com.jalnenex.idioms.common.domain.usecase.launch
import com.jalnenex.idioms.common.domain.usecase.UseCase
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.common.navigation.Navigator
import com.jalnenex.idioms.common.utils.SingleLiveEvent
import com.jalnenex.idioms.courses_common.domain.usecase.GetCourseDetailsUseCase
import com.jalnenex.idioms.courses_common.domain.usecase.GetCourseUseCase
import com.jalnenex.idioms.courses_common.domain.usecase.GetIdiomsUseCase
import com.jalnenex.idioms.courses_common.domain.usecase.GetIdiomsUseCase2 as GetLessonIdiomsUseCase
import com.jalnenex.idioms.courses_common.domain.usecase.GetLessonsUseCase
import com.jalnenex.idioms.courses_common.domain.usecase.IsContentDownloadedUseCase
import com.jalnenex.idioms.courses_common.utils.NavigationHelper
import com.jalnenex.idioms.lessons.domain.usecase.UpdateCourseLastOpenTimeUseCase
import com.jalnenex.idioms.lessons.presentation.list.AnimationController
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LessonsViewModel @AssistedInject constructor(
    private val navigator: Navigator,
    @Assisted private val initParams: CourseIdInput,
    private val getCourseUseCase: GetCourseUseCase,
    private val getCourseLessonsUseCase: GetLessonsUseCase,
    private val updateCourseLastOpenTimeUseCase: UpdateCourseLastOpenTimeUseCase,
    private val getFinalTestResultUseCase: GetCourseDetailsUseCase,
    private val getIdiomsUseCase: GetLessonIdiomsUseCase,
    private val getCourseIdiomsUseCase: GetIdiomsUseCase,
    private val needLoadContentUseCase: IsContentDownloadedUseCase,
    private val animationController: AnimationController,
    private val pathProvider: StoragePaths,
) : ViewModel() {

    /**
     * Set by the first onResume call; from then on every resume reloads.
     */
    private var resumed = false

    /**
     * Target of the previous animation; showLessons compares it with the new target to skip
     * animating when nothing moved.
     */
    private var lastLesson: Lesson? = null

    /**
     * Start point for the next animation; kept across reloads and changed only by
     * updateNextLesson.
     */
    private var nextLesson: Lesson? = null

    val courseItem = MutableLiveData<CourseItem>()

    val lessons = SingleLiveEvent<List<Lesson>>()

    init {
        loadData()
    }


    /**
     * Expects the list to end with a FinalTestItem, since the cast throws otherwise. For example,
     * star counts 3, 1, 0 give index 2 and nextLesson becomes list[2]; with no starless lesson the
     * final test becomes nextLesson.
     */
    private fun updateNextLesson(list: List<Lesson>) {
        list.filterIsInstance<LessonItem>().let { lessons ->
            val finalTest = list.last() as FinalTestItem
            val nextUnlocked = lessons.indexOfFirst { !it.isUnlocked }
            nextLesson = if (nextUnlocked >= 0) {
                if (nextUnlocked == 0) list.first() else list[nextUnlocked]
            } else {
                finalTest
            }
        }
    }

    // The next lesson is only recomputed when not returning from a passed lesson
    private fun resolveStartLesson(list: List<Lesson>): Lesson {
        // Only whether a value is present is used; the id itself is ignored.
        val passedLessonId = navigator.getValue<String>("passed_lesson_id", false)
        if (passedLessonId == null) updateNextLesson(list)
        // Falls back to list[1] when nextLesson was never set, which needs at least two entries.
        return nextLesson ?: list[1]
    }

    /**
     * Same starless-lesson search as updateNextLesson, but returns list.last() when every lesson
     * has a star and stores nothing.
     */
    private fun findCurrentLesson(list: List<Lesson>): Lesson {
        val lessons = list.filterIsInstance<LessonItem>()
        val currentIndex = lessons.indexOfFirst { !it.isUnlocked }
        return if (currentIndex == -1) {
            list.last()
        } else {
            list[currentIndex]
        }
    }

    private fun isSameLesson(oldLesson: Lesson?, newLesson: Lesson): Boolean {
        return when {
            // Any two final tests match; lessons compare by id, and a null or mixed pair never
            // matches.
            oldLesson is FinalTestItem && newLesson is FinalTestItem -> true
            oldLesson is LessonItem && newLesson is LessonItem -> (oldLesson).id == (newLesson).id
            else -> false
        }
    }

    private fun loadData() {
        viewModelScope.launch {
            // Course and lessons load one after the other in the same coroutine; a null lesson
            // result becomes an empty list, which skips showLessons.
            courseItem.value = executeAsync(getCourseUseCase, this, initParams.courseId)
            val list = executeAsync(
                getCourseLessonsUseCase, this, initParams.courseId
            ) ?: listOf()
            // Observers get copies whose img is resolved through pathProvider; showLessons
            // receives the unresolved items.
            lessons.value = list.map {
                if (it is LessonItem) {
                    it.copy(
                        img = pathProvider.lessonPath(it.img)
                    )
                } else it
            }
            if (list.isNotEmpty()) showLessons(list)
        }
    }

    private fun showLessons(list: List<Lesson>) {
        animationController.setItems(list)
        val from = resolveStartLesson(list)
        val to = findCurrentLesson(list)
        // Positive when the current lesson lies after the start one; start at index 1 and current
        // at 4 give 3.
        val indexDiff = list.indexOf(to) - list.indexOf(from)
        // A difference of 3 gives ALL and a difference of 1 or 0 gives LAST, unless the target
        // equals lastLesson or is a passed final test, which give NONE.
        val type = when {
            isSameLesson(lastLesson, to) -> AnimationController.AnimationType.NONE
            to is FinalTestItem && to.passed -> AnimationController.AnimationType.NONE
            indexDiff > 1 -> AnimationController.AnimationType.ALL
            else -> AnimationController.AnimationType.LAST
        }

        animationController.animateItems(from, to, type)
        // After a multi-step jump nextLesson moves to the new current lesson, so the next load
        // does not replay the whole range.
        if (indexDiff > 1) updateNextLesson(list)
        // Recorded so a reload with no progress yields NONE.
        lastLesson = to
    }

    // The first resume follows init, which has already loaded the data
    fun onResume() {
        if (resumed) loadData() else resumed = true
    }

    fun onBackClick() {
        navigator.navigateBack()
    }

    fun onFinalTestClick(finalTest: FinalTestItem) {
        if (!finalTest.enabled) {
            navigator.navigate(NavDestination.LOCKED_LESSON)
        } else {
            viewModelScope.launch {
                // When the details use case returns a result, the finish screen opens with its
                // mistakes and result instead of the test.
                executeAsync(getFinalTestResultUseCase, this, initParams)?.let {
                    navigator.navigate(
                        NavDestination.COURSE_FINISH, CourseFinishParams(
                            initParams.courseId,
                            it.mistakes,
                            it.result
                        )
                    )
                    return@launch
                }

                // Otherwise the whole course's idioms are fetched; a null result stops without
                // navigating.
                val list = executeAsync(
                    getCourseIdiomsUseCase,
                    this,
                    GetIdiomsUseCase.Params(courseId = initParams.courseId)
                ) ?: return@launch
                NavigationHelper.openProperCourseScreen(
                    this,
                    needLoadContentUseCase,
                    list,
                    data = initParams,
                    navigator = navigator
                )
            }
        }
    }

    fun onLessonClick(lessonItem: LessonItem) {
        // Position in the published list; a null list gives 0, which counts as unlocked.
        val position = lessons.value?.indexOf(lessonItem) ?: 0
        // A lesson opens if it is first or the entry before it has a star; the cast throws if that
        // entry is not a LessonItem.
        val isUnlocked = if (position == 0) true else {
            (lessons.value?.get(position - 1) as LessonItem).isUnlocked
        }
        if (isUnlocked) {
            // Last-open time is updated in its own coroutine and is not awaited before the idioms
            // are fetched.
            courseItem.value?.id?.let {
                launch(updateCourseLastOpenTimeUseCase, viewModelScope, it)
            }

            viewModelScope.launch {
                val list = executeAsync(
                    getIdiomsUseCase,
                    this,
                    GetLessonIdiomsUseCase.Params(LearningMode.COURSE, lessonItem.id)
                ) ?: return@launch
                NavigationHelper.openProperCourseScreen(
                    this,
                    needLoadContentUseCase,
                    list,
                    lessonId = lessonItem.id,
                    navigator = navigator
                )
            }
        } else {
            navigator.navigate(NavDestination.LOCKED_LESSON)
        }
    }

    /**
     * Lets AssistedInject build the ViewModel with a CourseIdInput supplied at runtime while the
     * other dependencies are injected.
     */
    @AssistedInject.Factory
    interface LessonsViewModelAssistedFactory {
        fun create(initParams: CourseIdInput): LessonsViewModel
    }
}

/**
 * A lesson counts as passed once it has a star; the lesson after it then opens.
 */
private val LessonItem.isUnlocked: Boolean
    get() = starsCount > 0

/**
 * Wraps the imported UseCase extension so calls take the use case first; callers treat a null
 * result as no data.
 */
private suspend fun <P, R> executeAsync(useCase: UseCase<P, R>, scope: CoroutineScope, params: P): R? =
    useCase.executeAsync(scope, params)

/**
 * Fire-and-forget counterpart of executeAsync, with nothing returned to the caller.
 */
private fun <P, R> launch(useCase: UseCase<P, R>, scope: CoroutineScope, params: P) = useCase.launch(scope, params)
