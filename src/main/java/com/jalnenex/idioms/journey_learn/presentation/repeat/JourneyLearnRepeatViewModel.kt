/*
 * Runs one repeat session for the tag in the init params. On creation it asks the prepare use case
 * for at most five phrases, reports the session size to analytics and hands the phrases to the
 * base view model's loadMechanics. When the lesson ends, lessonComplete reads those loaded
 * mechanics back, sends the finished event and navigates to the finish screen with the learned
 * phrase ids.
 */
package com.jalnenex.idioms.journey_learn.presentation.repeat

import androidx.lifecycle.viewModelScope
import com.jalnenex.idioms.common.domain.usecase.executeAsync
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.common.navigation.Navigator
import com.jalnenex.idioms.courses_common.domain.usecase.ShowNoInternetPopupUseCase
import com.jalnenex.idioms.journey_learn.analytics.JourneyLearnRepeatAnalyticsHelper
import com.jalnenex.idioms.learnmech_main.domain.usecase.PrepareRepeatMechanicsUseCase
import com.jalnenex.idioms.learnmech_main.presentation.CommonLearnMechViewModel
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import kotlinx.coroutines.launch
import params.JourneyRepeatParams

class JourneyLearnRepeatViewModel @AssistedInject constructor(
    @Assisted private val initParams: JourneyRepeatParams,
    private val navigator: Navigator,
    private val prepareRepeatMechanicsUseCase: PrepareRepeatMechanicsUseCase,
    private val repeatAnalyticsHelper: JourneyLearnRepeatAnalyticsHelper,
    showNoInternetPopupUseCase: ShowNoInternetPopupUseCase
) : CommonLearnMechViewModel(showNoInternetPopupUseCase) {

    init {
        viewModelScope.launch {
            // A null result ends the coroutine early, so no start event is sent and nothing is
            // loaded.
            val phrases = prepareRepeatMechanicsUseCase.executeAsync(
                this,
                PrepareRepeatMechanicsUseCase.Params(
                    repeatContentType = initParams.rootTagId,
                    maxCount = REPEAT_SESSION_MAX_SIZE
                )
            ) ?: return@launch

            repeatAnalyticsHelper.sendRepeatStartedEvent(phrases.size)
            loadMechanics(phrases)
        }
    }

    fun lessonComplete() {
        val rootTagId = initParams.rootTagId
        // The ids are taken from whatever mechanicsData holds now, joined with commas: phrases
        // with ids a and b give "a,b".
        val learnedIds = mechanicsData.value.joinToString(",") { it.phrase.id }
        // The finish event runs in its own coroutine, so navigation does not wait for it.
        viewModelScope.launch { repeatAnalyticsHelper.sendRepeatFinishedEvent() }
        navigator.navigate(NavDestination.JOURNEY_REPEAT_FINISH, JourneyRepeatParams(learnedIds, rootTagId))
    }

    @AssistedInject.Factory
    interface JourneyLearnRepeatViewModelFactory {
        fun create(initParam: JourneyRepeatParams): JourneyLearnRepeatViewModel
    }

    companion object {
        /**
         * This is passed as maxCount, the upper bound on phrases in one session.
         */
        const val REPEAT_SESSION_MAX_SIZE = 5
    }
}
