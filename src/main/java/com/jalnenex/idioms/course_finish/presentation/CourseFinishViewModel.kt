/*
 * Loads the data for a finished-course screen into three LiveData fields: the course itself, the
 * capped score with the mistake count, and star statistics over the course's lessons. All loading
 * runs once, in a coroutine started at construction. The navigation methods read only the course
 * id from the construction parameters.
 */
package com.jalnenex.idioms.course_finish.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.courses.model.CourseItem
import app.courses.model.LessonItem
import com.jalnenex.idioms.common.DataResult
import com.jalnenex.idioms.common.domain.usecase.executeAsync
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.common.navigation.Navigator
import com.jalnenex.idioms.courses_common.domain.usecase.GetCourseUseCase
import com.jalnenex.idioms.courses_common.domain.usecase.GetLessonsUseCase
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.jalnenex.idioms.course_finish.presentation.model.CourseProgress
import com.jalnenex.idioms.course_finish.presentation.model.CourseStats
import kotlinx.coroutines.launch
import com.jalnenex.idioms.courses_common.navigation.CourseFinishParams
import com.jalnenex.idioms.courses_common.navigation.LearnMechRouteParams
import extensions.emptyString as empty
import kotlin.math.min

class CourseFinishViewModel @AssistedInject constructor(
	private val navigator: Navigator,
	@Assisted private val initParams: CourseFinishParams,
	private val getCourseUseCase: GetCourseUseCase,
	private val getCourseLessonsUseCase: GetLessonsUseCase,
) : ViewModel() {

    @AssistedInject.Factory
    interface CourseFinishViewModelFactory {
        fun create(initParams: CourseFinishParams): CourseFinishViewModel
    }

    val course = MutableLiveData<CourseItem>()

    val stats = MutableLiveData<CourseStats>()

    val progress = MutableLiveData<CourseProgress>()

    init {
        // Runs once per instance and is cancelled when the view model is cleared; the steps run in
        // order, so stats is always set last.
        viewModelScope.launch {
			(getCourseUseCase.invoke(initParams.courseId) as? DataResult.Success)?.apply {
                // Reached only for a Success result; any other result leaves course without a
                // value.
                course.value = data
            }
			// Set whatever the course lookup returned; the score is capped, so a result of 120 is
			// shown as 100.
			progress.value = CourseProgress(initParams.mistakes, min(initParams.result, 100))
			// A null result becomes an empty list, and entries that are not LessonItem are dropped
			// before counting.
			val lessons = getCourseLessonsUseCase.executeAsync(this, initParams.courseId)?.filterIsInstance<LessonItem>().orEmpty()
			val stars = lessons.sumBy { it.starsCount }
			// Each lesson allows 3 stars, so 4 lessons give a total of 12; with no lessons both
			// sums are 0.
			val starsTotal = lessons.size * 3
			// The third value counts lessons with at least one star.
			stats.value = CourseStats(stars, starsTotal, lessons.count { it.starsCount > 0 })
		}
    }

    fun onBackClick() {

    }

    fun openCourses() {
        navigator.navigate(NavDestination.COURSES)
    }

    fun openLesson() {
        navigator.navigate(NavDestination.LESSON_MECH_MAIN, LearnMechRouteParams(initParams.courseId, String.empty()))
    }

}
