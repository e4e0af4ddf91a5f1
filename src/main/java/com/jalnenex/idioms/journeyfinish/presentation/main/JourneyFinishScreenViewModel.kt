/*
 * Drives the screen shown when a journey ends. The updateScreen override runs loadIdioms, which
 * reads the ordered journey list to pick NEXT or HOME and fill nextJourney, and loads the finished
 * journey's idioms with their progress. openNextScreen waits on nextJourney, so a tap before
 * loading ends still takes effect. It then shows the unlock popup for a locked journey or calls
 * openScreen, which checks the next journey's media and navigates to the loading or learn screen.
 */
package com.jalnenex.idioms.journeyfinish.presentation.main

import androidx.lifecycle.viewModelScope
import app.courses.model.JourneyItem
import app.courses.model.CourseType as LearningMode
import app.journey.model.JourneyFinishIdiomItem
import app.journey.model.NextAction
import app.billing.PurchaseSettings
import com.jalnenex.idioms.common.getOrDefault
import com.jalnenex.idioms.common.getOrNull
import com.jalnenex.idioms.common.domain.usecase.UseCase
import com.jalnenex.idioms.common.domain.usecase.executeAsync
import com.jalnenex.idioms.common.navigation.Navigator
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.common.navigation.params.InternalPurchaseResult
import com.jalnenex.idioms.courses_common.domain.enities.JourneyState
import com.jalnenex.idioms.courses_common.domain.usecase.ChangeIdiomFavoriteStatusUseCase
import com.jalnenex.idioms.courses_common.domain.usecase.GetIdiomsUseCase2
import com.jalnenex.idioms.courses_common.domain.usecase.GetJourneysUseCase
import com.jalnenex.idioms.courses_common.domain.usecase.IsContentDownloadedUseCase
import com.jalnenex.idioms.journeyfinish.domain.usecase.GetDayInfosUseCase
import com.jalnenex.idioms.journeyfinish.presentation.BaseJourneyFinishScreenViewModel
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import params.JourneyParams
import analytics.JourneyFinishAnalyticsHelper

/**
 * Only initParams comes from the assisted factory; the three parameters without val are just
 * forwarded to the base class.
 */
class JourneyFinishScreenViewModel @AssistedInject constructor(
    @Assisted private val initParams: JourneyParams,
    private val getIdiomsUseCase: GetIdiomsUseCase2,
    private val getJourneysUseCase: GetJourneysUseCase,
    private val needLoadContentUseCase: IsContentDownloadedUseCase,
    private val navigator: Navigator,
    private val appPreferences: PurchaseSettings,
    getDayInfosUseCase: GetDayInfosUseCase,
    changeIdiomFavoriteStatusUseCase: ChangeIdiomFavoriteStatusUseCase,
    journeyFinishAnalyticsHelper: JourneyFinishAnalyticsHelper,
) : BaseJourneyFinishScreenViewModel(
    navigator = navigator,
    getDayInfosUseCase = getDayInfosUseCase,
    changeIdiomFavoriteStatusUseCase = changeIdiomFavoriteStatusUseCase,
    journeyFinishAnalyticsHelper = journeyFinishAnalyticsHelper,
) {

    /**
     * Builds the view model for one finished journey, whose id selects both its idioms and its
     * place in the journey list.
     */
    @AssistedInject.Factory
    interface JourneyFinishPresenterCreator {
        fun create(initParams: JourneyParams): JourneyFinishScreenViewModel
    }

    /**
     * The journey after the current one. It stays null when the current journey is last or the
     * list is empty, so openNextScreen then keeps waiting.
     */
    private var nextJourney = MutableStateFlow<JourneyItem?>(null)

    override suspend fun CoroutineScope.updateScreen() = loadIdioms(this)

    override suspend fun loadIdioms(scope: CoroutineScope) {
        // The nested result is flattened into one ordered sequence; a failure gives an empty list,
        // which skips the next-journey step.
        val journeys = getJourneysUseCase(Unit)
            .getOrDefault(emptyList())
            .flatten()
            .toMutableList()

        if (journeys.isNotEmpty()) {
            val currentJourneyIndex = journeys.indexOfFirst { it.id == initParams.id }

            // Example: with three journeys and the current one at index 1, lastIndex is 2, so
            // index 2 becomes next; at index 2 the action is HOME. An unknown id gives -1, which
            // is below lastIndex, so the first journey becomes next.
            val hasNextDay = currentJourneyIndex < journeys.lastIndex

            state.value = if (hasNextDay) NextAction.NEXT else NextAction.HOME

            if (hasNextDay) {
                nextJourney.value = journeys[currentJourneyIndex + 1]
            }
        }

        // Runs in the caller's scope; a null result leaves the idioms flow unchanged.
        val idioms = executeAsync(
            getIdiomsUseCase,
            parentScope = scope,
            params = GetIdiomsUseCase2.Params(
                idiomSource = LearningMode.JOURNEY,
                parentId = initParams.id,
            ),
        )

        if (idioms != null) {
            // Progress is learningRate times 100 divided by 4, so a rate of 2 gives 50 and 4 gives
            // 100.
            idioms.mapTo(mutableListOf()) { item ->
                JourneyFinishIdiomItem(
                    id = item.id,
                    progress = item.learningRate * 10 * 10 / 4,
                    idiom = item.idiom,
                    isFavorite = item.isFavorite,
                )
            }.apply {
                // The qualified name is needed because the local idioms list shadows the property.
                this@JourneyFinishScreenViewModel.idioms.value = this
            }
        }
    }

    override fun openNextScreen() {
        // Each call starts its own one-shot collector. It runs in this launch's scope, which is
        // also passed on as parentScope.
        viewModelScope.launch {
            // Reacts once, as soon as the next journey is known
            nextJourney
                .filterNotNull()
                .take(1)
                .onEach { journeyItem -> unlockOrOpen(journeyItem, parentScope = this) }
                .launchIn(this)
        }
    }

    private suspend fun openScreen(journeyItem: JourneyItem, parentScope: CoroutineScope?) {
        // Loads the next journey's idioms so their media URLs can be checked; a failure gives an
        // empty list.
        val idioms = getIdiomsUseCase(
            parameters = GetIdiomsUseCase2.Params(
                idiomSource = LearningMode.JOURNEY,
                parentId = journeyItem.id,
            ),
        ).getOrDefault(emptyList())

        // True sends the user to the loading screen first; a null result counts as false and leads
        // to the learn screen.
        val isLoadNeeded = executeAsync(
            needLoadContentUseCase,
            parentScope = parentScope,
            params = IsContentDownloadedUseCase.Params(
                idiomSpeechUrls = idioms.map { it.idiomSpeechUrl },
                idiomExampleSpeechUrls = idioms.map { it.exampleSpeechUrl },
                idiomPictureUrls = idioms.map { it.pictureUrl },
            ),
        ) ?: false

        navigator.navigate(
            if (isLoadNeeded) {
                NavDestination.JOURNEY_LOADING
            } else {
                NavDestination.JOURNEY_LEARN
            },
            JourneyParams(journeyId = journeyItem.id, source = "finish"),
        )
    }

    private suspend fun unlockOrOpen(
        journeyItem: JourneyItem,
        parentScope: CoroutineScope,
    ) {
        // A journey goes through the unlock popup only when it is locked and isOnboarded is false;
        // all other cases open it directly.
        if (journeyItem.state == JourneyState.LOCKED && !appPreferences.isOnboarded()) {
            // The result is cleared after use so a later observation does not replay it. If
            // observeValue returns null, nothing happens.
            // A result left behind by an earlier popup is cleared first, so take(1) gets this one.
            navigator.putValue<InternalPurchaseResult>("journey_unlock", null)
            navigator.navigate(NavDestination.JOURNEY_UNLOCK)

            // Waits for the unlock screen's result, then clears it
            navigator.observeValue<InternalPurchaseResult?>("journey_unlock")
                ?.filterNotNull()
                ?.take(1)
                ?.collect { result ->
                    navigator.putValue("journey_unlock", null)

                    // Only the ADS result continues to the journey; any other result ends the wait
                    // without navigating.
                    when (result) {
                        InternalPurchaseResult.ADS -> openScreen(journeyItem, parentScope)
                        else -> Unit
                    }
                }
        } else {
            openScreen(journeyItem, parentScope)
        }
    }
}

/** The call form of [executeAsync] used here: the use case, the caller's scope and the params. */
private suspend fun <P, R> executeAsync(useCase: UseCase<P, R>, parentScope: CoroutineScope?, params: P): R? =
    if (parentScope != null) useCase.executeAsync(parentScope, params) else useCase(params).getOrNull()
