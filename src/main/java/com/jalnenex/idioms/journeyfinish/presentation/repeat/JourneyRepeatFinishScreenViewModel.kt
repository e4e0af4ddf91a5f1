/*
 * Loads the idioms picked for a repeat session and publishes them as finish-screen items with a
 * progress percentage, reusing the shared finish logic of its base class. The comma-separated id
 * string from the params is split once at construction. Each screen update fetches those ids and
 * keeps only the results whose id is in that list.
 */
package com.jalnenex.idioms.journeyfinish.presentation.repeat

import analytics.JourneyFinishAnalyticsHelper
import com.jalnenex.idioms.common.domain.usecase.executeAsync
import com.jalnenex.idioms.common.navigation.Navigator
import com.jalnenex.idioms.courses_common.domain.usecase.ChangeIdiomFavoriteStatusUseCase
import com.jalnenex.idioms.courses_common.domain.usecase.GetIdiomsByIdsUseCase
import com.jalnenex.idioms.journeyfinish.domain.usecase.GetDayInfosUseCase
import com.jalnenex.idioms.journeyfinish.presentation.BaseJourneyFinishScreenViewModel
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import app.courses.model.CourseType
import app.journey.model.JourneyFinishIdiomItem
import app.journey.model.NextAction
import journeyrepeat.JourneyRepeatParams
import kotlinx.coroutines.CoroutineScope

class JourneyRepeatFinishScreenViewModel @AssistedInject constructor(
    @Assisted private val initParams: JourneyRepeatParams,
    private val getIdiomsUseCase: GetIdiomsByIdsUseCase,
    navigator: Navigator,
    getDayInfosUseCase: GetDayInfosUseCase,
    changeIdiomFavoriteStatusUseCase: ChangeIdiomFavoriteStatusUseCase,
    journeyFinishAnalyticsHelper: JourneyFinishAnalyticsHelper,
) : BaseJourneyFinishScreenViewModel(
    navigator,
    getDayInfosUseCase,
    changeIdiomFavoriteStatusUseCase,
    journeyFinishAnalyticsHelper,
) {

    /**
     * For example, "3,7" becomes ["3", "7"], and ids are compared as strings when filtering.
     */
    private val idiomIds = initParams.idiomIds.split(",")

    init {
        // The next action after this screen starts as HOME.
        state.value = NextAction.HOME
    }

    override suspend fun CoroutineScope.updateScreen() = loadIdioms(this)

    override suspend fun loadIdioms(scope: CoroutineScope) {
        // A null result from executeAsync skips the update and leaves the previous list in place.
        getIdiomsUseCase.executeAsync(scope, GetIdiomsByIdsUseCase.Params(CourseType.COMBO, idiomIds))?.let { idioms ->
            idioms.filter { idiomIds.contains(it.id) }
                .map {
                    // A learningRate of 3 gives 100 * 3 / 4 = 75, and multiplying before dividing
                    // keeps whole percentages.
                    JourneyFinishIdiomItem(
                        id = it.id,
                        // learning rate as a percentage of four levels
                        progress = 100 * it.learningRate / 4,
                        idiom = it.idiom,
                        isFavorite = it.isFavorite,
                    )
                }.let {
                    // this.idioms is the view model's state, not the lambda's list.
                    this.idioms.value = it
                }
        }
    }

    @AssistedInject.Factory
    interface Factory {
        fun create(initParams: JourneyRepeatParams): JourneyRepeatFinishScreenViewModel
    }
}
