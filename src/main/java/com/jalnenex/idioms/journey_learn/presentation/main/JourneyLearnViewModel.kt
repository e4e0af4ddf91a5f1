/*
 * Runs one journey lesson. On creation it records the journey occurrence and prepares mechanics
 * for the journey's parent id in JOURNEY mode. It hands any prepared data to the shared base class
 * and logs a lesson start event. lessonComplete logs the end event with the lesson index and
 * navigates to the journey finish screen, reusing the same params. The params come in through the
 * assisted factory, while the other dependencies are injected.
 */
package com.jalnenex.idioms.journey_learn.presentation.main

import androidx.lifecycle.viewModelScope
import com.jalnenex.idioms.common.domain.usecase.executeAsync
import com.jalnenex.idioms.common.domain.usecase.launch
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.common.navigation.Navigator
import com.jalnenex.idioms.courses_common.domain.usecase.ShowNoInternetPopupUseCase
import com.jalnenex.idioms.journey_learn.analytics.JourneyLearnAnalyticsHelper
import com.jalnenex.idioms.journey_learn.domain.usecase.UpdateJourneyOccurrenceUseCase
import com.jalnenex.idioms.learnmech_main.domain.usecase.PrepareMainMechanicsUseCase
import com.jalnenex.idioms.learnmech_main.presentation.CommonLearnMechViewModel
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import journey.JourneyParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.courses.model.CourseType as LearningMode

class JourneyLearnViewModel @AssistedInject constructor(
    @Assisted private val initParams: JourneyParams,
    private val navigator: Navigator,
    private val prepareMainMechanicsUseCase: PrepareMainMechanicsUseCase,
    private val updateJourneyOccurrenceUseCase: UpdateJourneyOccurrenceUseCase,
    private val journeyLearnAnalyticsHelper: JourneyLearnAnalyticsHelper,
    showNoInternetPopupUseCase: ShowNoInternetPopupUseCase
) : CommonLearnMechViewModel(showNoInternetPopupUseCase) {

    init {
        viewModelScope.launch {
            // The occurrence update is started within this coroutine's scope before the mechanics
            // are requested.
            updateJourneyOccurrenceUseCase.launch(this, initParams)
            val data = prepareMainMechanicsUseCase.executeAsync(
                this, PrepareMainMechanicsUseCase.Params(initParams.parentId, LearningMode.JOURNEY)
            )
            // A null result leaves the mechanics unset, but the start event below is still logged.
            data?.let { setupMechanics(it) }

            journeyLearnAnalyticsHelper.logLessonStartEvent(initParams.parentId, initParams.source, LearningMode.JOURNEY)
        }
    }

    suspend fun lessonComplete(lessonIndex: Int) {
        // Both the end log and the navigation run on the IO dispatcher, so callers must call this
        // from a coroutine.
        withContext(Dispatchers.IO) {
            journeyLearnAnalyticsHelper.logLessonEndEvent(initParams.parentId, initParams.source, LearningMode.JOURNEY, lessonIndex)
            navigator.navigate(NavDestination.JOURNEY_FINISH, initParams)
        }
    }

    /**
     * Lets the caller supply JourneyParams at creation time, while the other constructor
     * parameters come from injection.
     */
    @AssistedInject.Factory
    interface JourneyLearnViewModelFactory {
        fun create(params: JourneyParams): JourneyLearnViewModel
    }
}
