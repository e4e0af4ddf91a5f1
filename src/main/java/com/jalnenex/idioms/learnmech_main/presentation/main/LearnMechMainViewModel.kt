/*
 * Runs the start-up work for one course lesson and later opens its finish screen. It is built only
 * through AssistedFactory, which supplies the LessonParams; every other dependency is injected. On
 * creation, one coroutine in viewModelScope runs these steps in order: update the lesson
 * occurrence, count the user's idioms, load the course, prepare course-mode mechanics and pass
 * them to setMechanics, then fetch the lesson and log an analytics event. Each step is awaited
 * before the next, so a slow step delays everything after it, including the mechanics.
 */
package com.jalnenex.idioms.learnmech_main.presentation.main

import analytics.AnalyticsEvent
import analytics.AnalyticsHelper
import androidx.lifecycle.viewModelScope
import com.jalnenex.idioms.common.domain.usecase.executeAsync
import com.jalnenex.idioms.common.getOrNull
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.common.navigation.Navigator
import com.jalnenex.idioms.courses_common.domain.usecase.GetCourseUseCase2 as GetLessonUseCase
import com.jalnenex.idioms.courses_common.domain.usecase.LoadCourseUseCase
import com.jalnenex.idioms.courses_common.domain.usecase.ShowNoInternetPopupUseCase
import com.jalnenex.idioms.learnmech_main.domain.usecase.PrepareMainMechanicsUseCase
import com.jalnenex.idioms.learnmech_main.domain.usecase.UpdateLessonOccurrenceUseCase
import com.jalnenex.idioms.learnmech_main.presentation.CommonLearnMechViewModel
import com.jalnenex.idioms.learnmechcommon.domain.usecase.GetMyIdiomsUseCase
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import app.courses.model.CourseItem
import app.courses.model.CourseType as LearningMode
import app.courses.model.LessonItem
import extensions.emptyString
import extensions.noValue
import kotlinx.coroutines.launch
import params.LessonParams
import params.LessonFinishParams
import user.profile.UserProfile

class LearnMechMainViewModel @AssistedInject constructor(
    private val navigator: Navigator,
    @Assisted private val initParams: LessonParams,
    private val prepareMainMechanicsUseCase: PrepareMainMechanicsUseCase,
    private val getLessonUseCase: GetLessonUseCase,
    private val updateLessonOccurrenceUseCase: UpdateLessonOccurrenceUseCase,
    private val getMyIdiomsUseCase: GetMyIdiomsUseCase,
    private val getCourseByLessonIdUseCase: LoadCourseUseCase,
    private val analyticsHelper: AnalyticsHelper,
    showNoInternetPopupUseCase: ShowNoInternetPopupUseCase
) : CommonLearnMechViewModel(showNoInternetPopupUseCase) {

    init {
        // Update occurrence for the current lesson
        viewModelScope.launch {
            // Awaited before anything else, so the lesson fetched for analytics at the end is read
            // after this update.
            updateLessonOccurrenceUseCase.executeAsync(this, initParams)

            val myIdioms = getMyIdiomsUseCase.executeAsync(this, Unit)
            // A null result counts as 0 idioms.
            val myIdiomsCount: Int = myIdioms?.size ?: 0

            val course: CourseItem? = getCourseByLessonIdUseCase.executeAsync(this, initParams)
            // If the preparation result has no value, getOrNull yields null and setMechanics is
            // skipped.
            prepareMainMechanicsUseCase(
                PrepareMainMechanicsUseCase.Params(
                    initParams.lessonId,
                    LearningMode.COURSE
                )
            ).getOrNull()?.let {
                setMechanics(it)
            }

            val lesson: LessonItem? = getLessonUseCase.executeAsync(this, initParams.lessonId)
            // Gives a one-based position: a lesson at index 2 gives 3. If the lesson is absent or
            // null, indexOf returns -1, which gives 0; a null course or lesson list gives null.
            val lessonNumber: Int? = course?.lessons?.indexOf(lesson)?.plus(1)
            // Missing values fall back: the name to String.emptyString(), the number to
            // Int.noValue(), and the occurrence to 0.
            analyticsHelper.send(
                AnalyticsEvent(
                    courseName = course?.name ?: String.emptyString(),
                    lessonNumber = lessonNumber ?: Int.noValue(),
                    occurrence = lesson?.occurrence ?: 0,
                    myIdiomsCount = myIdiomsCount
                )
            )
        }
    }

    /**
     * correct is passed on as starsCount and total as incompleteCount; the fragment supplies them
     * from the saved lesson data.
     */
    fun navigateToLessonFinish(correct: Int, total: Int) {
        navigator.navigate(
            NavDestination.LESSON_FINISH,
            LessonFinishParams(
                lessonId = initParams.lessonId,
                starsCount = correct,
                incompleteCount = total
            )
        )
    }

    /**
     * Callers provide only the LessonParams; the injector fills in the other constructor
     * arguments.
     */
    @AssistedInject.Factory
    interface AssistedFactory {
        fun create(lessonParams: LessonParams): LearnMechMainViewModel
    }
}

/** Logs the event through AnalyticsHelper.logEvent. */
private fun AnalyticsHelper.send(event: UserProfile) = logEvent(event)
