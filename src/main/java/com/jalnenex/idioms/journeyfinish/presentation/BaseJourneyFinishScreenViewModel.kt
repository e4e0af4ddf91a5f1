/*
 * Abstract base ViewModel for a journey-finish screen, exposing week day tiles, idioms and a
 * next-action state as flows. On creation it loads the day infos, then runs the subclass's
 * updateScreen, then tracks the screen update. If updateScreen throws a NullPointerException, it
 * records the exception and navigates back first. Subclasses supply updateScreen and loadIdioms.
 * Toggling an idiom's favorite status re-runs updateScreen, and onShown calls the overridable
 * openNextScreen hook.
 */
package com.jalnenex.idioms.journeyfinish.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.courses.model.CourseType as LearningMode
import app.journey.model.JourneyFinishIdiomItem
import app.journey.model.NextAction
import com.jalnenex.idioms.common.domain.usecase.executeAsync
import com.jalnenex.idioms.common.navigation.Navigator
import com.jalnenex.idioms.courses_common.domain.usecase.ChangeIdiomFavoriteStatusUseCase
import analytics.JourneyFinishAnalyticsHelper
import com.jalnenex.idioms.journeyfinish.domain.model.DayInfo
import com.jalnenex.idioms.journeyfinish.domain.usecase.GetDayInfosUseCase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

abstract class BaseJourneyFinishScreenViewModel(
    private val navigator: Navigator,
    private val getDayInfosUseCase: GetDayInfosUseCase,
    private val changeIdiomFavoriteStatusUseCase: ChangeIdiomFavoriteStatusUseCase,
    private val journeyFinishAnalyticsHelper: JourneyFinishAnalyticsHelper,
) : ViewModel() {

    /**
     * Stays empty until the init coroutine fills it.
     */
    val dayInfos = MutableStateFlow<List<DayInfo>>(emptyList())

    val idioms = MutableStateFlow<List<JourneyFinishIdiomItem>>(emptyList())

    val state = MutableStateFlow(NextAction.NONE)

    init {
        // Dispatched, not run at once: updateScreen reads the subclass's fields, which are set
        // only after this constructor returns.
        viewModelScope.launch(Dispatchers.Main) {
            // A null result from executeAsync becomes an empty list, so the tiles flow never holds
            // null.
            dayInfos.value = getDayInfosUseCase.executeAsync(this, Unit) ?: emptyList()

            // Only NullPointerException is caught here. Any other exception from updateScreen is
            // not handled in this block.
            try {
                updateScreen()
            } catch (e: NullPointerException) {
                // Report the failure and leave the screen
                FirebaseCrashlytics.getInstance().recordException(e)
                navigator.navigateBack()
            }

            // Runs after a normal update and also after the navigate-back path.
            journeyFinishAnalyticsHelper.trackScreenUpdated()
        }
    }

    /**
     * Close and continue share this path: the close click is tracked before navigating back.
     */
    private fun closeJourney() {
        journeyFinishAnalyticsHelper.trackCloseClick()
        navigator.navigateBack()
    }

    fun onCloseClick() {
        closeJourney()
    }

    fun onContinueClick() {
        closeJourney()
    }

    /**
     * Declared as a CoroutineScope extension so implementations run inside the caller's coroutine.
     * It is called from init and after each favorite toggle.
     */
    abstract suspend fun CoroutineScope.updateScreen()

    /** Loads the screen's idioms (and, for a journey, what comes next). */
    abstract suspend fun loadIdioms(scope: CoroutineScope)

    /**
     * An id that is not in the current idioms list is ignored and nothing is launched.
     */
    fun onIdiomClick(idiomId: String) {
        val existingIdiom = idioms.value.find { it.id == idiomId } ?: return

        viewModelScope.launch {
            // Sends the opposite of the idiom's current favorite flag, with JOURNEY as the source.
            changeIdiomFavoriteStatusUseCase.executeAsync(
                this,
                ChangeIdiomFavoriteStatusUseCase.Params(
                    idiomId = idiomId,
                    isFavorite = !existingIdiom.isFavorite,
                    source = LearningMode.JOURNEY
                )
            )

            // Runs after the status change so the subclass can refresh the screen.
            updateScreen()
        }

    }

    /**
     * Does nothing more than openNextScreen unless a subclass overrides one of them.
     */
    open fun onShown() {
        openNextScreen()
    }

    /** The next step after the finish screen; nothing by default. */
    open fun openNextScreen() {
    }
}
