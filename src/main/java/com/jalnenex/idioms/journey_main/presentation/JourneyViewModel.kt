/*
 * Holds the journey list for the journey screen and turns item taps into navigation. Journeys load
 * into the journeys flow when the view model is built, and again on every resume after the first.
 * Tapping an unlocked item fetches its idioms and checks their speech and picture URLs. It then
 * opens either the loading screen or the learning screen, with source "main_screen". Tapping a
 * locked item, when the user is not onboarded, opens the unlock screen and waits for a
 * "journey_unlock" value on the navigator. An ADS result then opens the journey.
 */
package com.jalnenex.idioms.journey_main.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.PurchaseSettings
import app.courses.model.JourneyItem
import app.courses.model.CourseType as LearningMode
import params.JourneyParams
import com.jalnenex.idioms.common.domain.usecase.executeAsync
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.common.navigation.Navigator
import com.jalnenex.idioms.common.navigation.params.InternalPurchaseResult
import com.jalnenex.idioms.courses_common.domain.enities.JourneyState
import com.jalnenex.idioms.courses_common.domain.usecase.GetIdiomsUseCase2
import com.jalnenex.idioms.courses_common.domain.usecase.GetJourneysUseCase
import com.jalnenex.idioms.courses_common.domain.usecase.IsContentDownloadedUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class JourneyViewModel @Inject constructor(
    private val navigator: Navigator,
    private val getJourneysUseCase: GetJourneysUseCase,
    private val needLoadContentUseCase: IsContentDownloadedUseCase,
    private val getIdiomsUseCase: GetIdiomsUseCase2,
    private val appPreferences: PurchaseSettings
) : ViewModel() {

    /**
     * The first onResume only sets this flag, so the load already started by init is not repeated;
     * every later resume reloads.
     */
    private var initialized = false

    /**
     * Keeps the current unlock wait so a repeated tap can cancel it before starting a new one.
     */
    private var unlockJob: Job? = null

    /**
     * Starts empty and is set to an empty list when the use case returns null.
     */
    val journeys: MutableStateFlow<List<List<JourneyItem>>> = MutableStateFlow(listOf())

    init {
        loadJourneys()
    }

    private fun loadJourneys() {
        viewModelScope.launch {
            journeys.value = getJourneysUseCase.executeAsync(this, Unit) ?: listOf()
        }
    }

    private fun openJourney(item: JourneyItem) {
        viewModelScope.launch {
            // A null idioms result ends the coroutine without any navigation.
            val idiomsResult = getIdiomsUseCase.executeAsync(
                this,
                GetIdiomsUseCase2.Params(LearningMode.JOURNEY, item.id)
            ) ?: return@launch
            // Comparing with true makes a null result count as false; true leads to the loading
            // screen, anything else to learning.
            val isContentNotDownloaded = needLoadContentUseCase.executeAsync(
                this,
                IsContentDownloadedUseCase.Params(
                    idiomsResult.map { it.idiomSpeechUrl },
                    idiomsResult.map { it.exampleSpeechUrl },
                    idiomsResult.map { it.pictureUrl }
                )
            ) == true
            if (isContentNotDownloaded) {
                navigator.navigate(NavDestination.JOURNEY_LOADING, JourneyParams(item.id, "main_screen"))
            } else {
                navigator.navigate(NavDestination.JOURNEY_LEARN, JourneyParams(item.id, "main_screen"))
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Clears any unlock result still held by the navigator when this view model goes away.
        navigator.putValue("journey_unlock", null)
    }

    fun onItemClick(item: JourneyItem) {
        if (item.state == JourneyState.LOCKED) {
            // Onboarded users get no popup for a locked item; the tap is only logged.
            if (!appPreferences.isOnboarded()) {
                unlockJob?.cancel()
                unlockJob = viewModelScope.launch {
                    // The wait of an earlier tap is cancelled and a result left behind by an
                    // earlier popup is cleared first, so only this popup's result is taken.
                    navigator.putValue<InternalPurchaseResult>("journey_unlock", null)
                    navigator.navigate(NavDestination.JOURNEY_UNLOCK)
                    // Wait for the unlock screen's result; an ads unlock opens the journey.
                    navigator.observeValue<InternalPurchaseResult>("journey_unlock")
                        ?.filterNotNull()
                        ?.take(1)
                        ?.collect {
                            // The value is cleared once consumed, and take(1) ends the collection
                            // after the first non-null result.
                            navigator.putValue("journey_unlock", null)
                            when (it) {
                                InternalPurchaseResult.ADS -> {
                                    openJourney(item)
                                }
                                else -> Unit
                            }
                        }
                }
            }
            // Logged on every tap of a locked item, whether or not the unlock screen was opened.
            Timber.i("$item locked")
        } else {
            openJourney(item)
        }
    }

    /**
     * Called by the screen on each resume; see initialized for why the first call does not reload.
     */
    fun onResume() {
        if (initialized) {
            loadJourneys()
        }
        initialized = true
    }
}
