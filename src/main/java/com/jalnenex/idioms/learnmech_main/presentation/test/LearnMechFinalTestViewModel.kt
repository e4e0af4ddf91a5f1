/*
 * Runs the course final test screen. One coroutine in viewModelScope loads the course into
 * resultLiveData, passes the prepared test mechanics to setMechanics, reads the earlier test
 * result and then logs a finish event. The analytics event is sent only after all three lookups
 * have returned. The course id comes from the CourseIdInput supplied through ViewModelFactory.
 */
package com.jalnenex.idioms.learnmech_main.presentation.test

import analytics.AnalyticsHelper
import analytics.FinalTestFinishEvent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalnenex.idioms.common.getOrNull
import com.jalnenex.idioms.common.domain.usecase.executeAsync
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.common.navigation.Navigator
import com.jalnenex.idioms.courses_common.domain.usecase.GetCourseDetailsUseCase
import com.jalnenex.idioms.courses_common.domain.usecase.GetCourseUseCase
import com.jalnenex.idioms.courses_common.domain.usecase.ShowNoInternetPopupUseCase
import com.jalnenex.idioms.learnmech_main.domain.usecase.PrepareFinalTestMechanicsUseCase
import com.jalnenex.idioms.learnmech_main.presentation.CommonLearnMechViewModel
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import extensions.EMPTY as EMPTY_FIELD
import kotlinx.coroutines.launch
import app.courses.model.CourseItem
import params.CourseFinishParams
import params.CourseIdInput

class LearnMechFinalTestViewModel @AssistedInject constructor(
    private val navigator: Navigator,
    @Assisted private val initParams: CourseIdInput,
    private val prepareFinalTestMechanicsUseCase: PrepareFinalTestMechanicsUseCase,
    private val getCourseUseCase: GetCourseUseCase,
    private val getFinalTestResultUseCase: GetCourseDetailsUseCase,
    private val analyticsHelper: AnalyticsHelper,
    showNoInternetPopupUseCase: ShowNoInternetPopupUseCase
) : CommonLearnMechViewModel(showNoInternetPopupUseCase) {

    /**
     * Course the final test belongs to.
     */
    val resultLiveData = MutableLiveData<CourseItem?>()

    /**
     * After the base cleanup runs, the navigator's "end_session" entry is set to null.
     */
    override fun onCleared() {
        super.onCleared()
        navigator.putValue("end_session", null)
    }

    /**
     * Opens course finish screen and passes parameters to it.
     *
     * @param params Course finish parameters.
     */
    fun openCourseFinish(params: CourseFinishParams) {
        navigator.navigate(NavDestination.COURSE_FINISH, params)
    }

    /**
     * Loads the course, the final test mechanics and the previous test result, then logs an analytics event.
     */
    /** What the screen calls onViewCreated. */
    fun loadResult() = onViewCreated()

    fun onViewCreated() {
        viewModelScope.launch {
            // The launching coroutine's scope is passed in. A null course is still posted to
            // resultLiveData, and the finish event then falls back to an empty course name.
            val course = getCourseUseCase.executeAsync(this, initParams.courseId)
            resultLiveData.value = course

            // Load mechanics
            prepareFinalTestMechanicsUseCase(
                PrepareFinalTestMechanicsUseCase.Params(initParams.courseId)
            ).getOrNull()?.let {
                // Mechanics are set only when getOrNull yields a value; otherwise the base class
                // keeps its current mechanics and loading goes on.
                setMechanics(it)
            }

            // Load test results
            val result = getFinalTestResultUseCase.executeAsync(this, initParams)

            // The attempt number is the stored occurrence plus one: no earlier result gives 1, and
            // an occurrence of 2 gives 3. The last argument records whether an earlier result
            // existed.
            analyticsHelper.logEvent(
                FinalTestFinishEvent(
                    course?.name ?: String.EMPTY_FIELD,
                    (result?.occurrence ?: 0) + 1,
                    result != null
                )
            )
        }
    }

    /**
     * Builds the view model with the CourseIdInput for this screen, while the other constructor
     * arguments come from injection.
     */
    @AssistedInject.Factory
    interface ViewModelFactory {
        fun create(
            initParams: CourseIdInput
        ): LearnMechFinalTestViewModel
    }

}
