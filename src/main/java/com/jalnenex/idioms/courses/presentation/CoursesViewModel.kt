/*
 * Holds the course lists and new-course count for the courses screen, and turns course taps into
 * analytics events and navigation. Loading runs once at construction and again on each resume
 * after the first. One coroutine fills allCourses, then myCourses, then newCoursesCount, in that
 * order. Page fragments obtain this instance through the parent fragment and observe those fields.
 * A tap on a LOCKED course goes to the unlock screen, and a tap on any other course goes to its
 * lessons.
 */
package com.jalnenex.idioms.courses.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnenex.idioms.common.DataResult
import com.jalnenex.idioms.common.StoragePaths
import com.jalnenex.idioms.common.domain.usecase.executeAsync
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.common.navigation.Navigator
import com.jalnenex.idioms.courses.domain.usecase.GetCourseCountUseCase
import com.jalnenex.idioms.courses.domain.usecase.GetCourseSummariesUseCase
import com.jalnenex.idioms.courses.domain.usecase.GetCoursesUseCase
import app.analytics2.CourseAnalytics
import app.analytics2.CourseContinuedEvent
import app.analytics2.CourseStartedEvent
import app.analytics2.CourseUnlockTappedEvent
import app.courses.model.CourseItem
import app.courses.model.TestStatus
import com.jalnenex.idioms.courses_common.navigation.CourseIdInput
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CoursesViewModel @Inject constructor(
    private val navigator: Navigator,
    private val getCoursesUseCase: GetCoursesUseCase,
    private val getNewCoursesCountUseCase: GetCourseCountUseCase,
    private val getLastOpenedCourses: GetCourseSummariesUseCase,
    private val analyticsHelper: CourseAnalytics,
    private val pathProvider: StoragePaths
) : ViewModel() {

    val allCourses = MutableLiveData<List<CourseItem>>()
    /**
     * myCourses starts as an empty list, so observers get an empty value before loading finishes;
     * allCourses and newCoursesCount start with no value and emit nothing until set.
     */
    val myCourses = MutableLiveData(emptyList<CourseItem>())
    val newCoursesCount = MutableLiveData<Int>()

    init {
        getData()
    }

    private fun getData() {
        viewModelScope.launch {
            // A null result from the use case stores null; the fragment ignores null. Each item's
            // img is replaced by the storage path of its image.
            allCourses.value = getCoursesUseCase.executeAsync(this, Unit)
                ?.map { it.copy(img = pathProvider.coursePath(it.img)) }
            myCourses.value = getLastOpenedCourses.executeAsync(this, Unit)
                ?.map { it.copy(img = pathProvider.coursePath(it.img)) }
            // This use case is invoked directly and returns a DataResult rather than a nullable
            // value.
            val result = getNewCoursesCountUseCase(Unit)
            // Only a Success updates the count, so a failed call leaves the previous count in
            // place.
            if (result is DataResult.Success) {
                newCoursesCount.value = result.data
            }
        }
    }

    private fun openLessons(course: CourseItem, isMyCourses: Boolean) {
        analyticsHelper.trackCourseStarted(
            CourseStartedEvent(course.name, course.isPremium)
        )
        // A STARTED course sends two events: the started event above and this continued event,
        // which records which tab the tap came from.
        if (course.state == TestStatus.STARTED) {
            analyticsHelper.trackCourseContinued(
                CourseContinuedEvent(course.name, isMyCourses)
            )
        }
        navigator.navigate(
            NavDestination.COURSES_LESSONS,
            CourseIdInput(course.id)
        )
    }

    private fun openUnlock(course: CourseItem) {
        analyticsHelper.trackCourseUnlockTapped(
            CourseUnlockTappedEvent(course.name)
        )
        navigator.navigate(NavDestination.COURSES_UNLOCK)
    }

    fun onCourseClicked(course: CourseItem, isMyCourses: Boolean) {
        // Only LOCKED leads to the unlock screen; every other state, including STARTED, opens the
        // lessons.
        when (course.state) {
            TestStatus.LOCKED -> openUnlock(course)
            else -> openLessons(course, isMyCourses)
        }
    }

    /**
     * This flag stops the first onResume from loading a second time, because init already loaded
     * once. The first resume only sets the flag, and the second and later resumes call getData
     * again.
     */
    private var wasStarted = false

    fun onResume() {
        if (wasStarted) {
            getData()
        }
        wasStarted = true
    }
}
