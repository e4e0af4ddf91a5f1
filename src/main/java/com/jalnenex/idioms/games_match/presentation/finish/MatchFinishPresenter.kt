/*
 * Finishes a match game level on top of the shared finish view model by filling in its
 * match-specific hooks. These turn the level into its result grid cell and copy the run's result
 * and time into the level. They also route "next level" and "levels" navigation to the match game
 * screens. The finish params come in at creation through the assisted-injection factory, while the
 * navigator, use cases and analytics helper are injected and handed straight to the base class.
 */
package com.jalnenex.idioms.games_match.presentation.finish

import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.common.navigation.Navigator
import com.jalnenex.idioms.games_common.analytics.GameFlowAnalyticsHelper
import com.jalnenex.idioms.games_common.domain.entity.GridCell
import com.jalnenex.idioms.games_common.domain.entity.LevelItem
import com.jalnenex.idioms.games_common.domain.usecase.GetGameIdiomsUseCase
import com.jalnenex.idioms.games_common.domain.usecase.GetGameUseCase
import com.jalnenex.idioms.games_common.domain.usecase.ShowUnlockStateUseCase
import com.jalnenex.idioms.games_common.navigation.GameLevelFinishParams
import com.jalnenex.idioms.games_common.presentation.finish.GameLevelFinishViewModel as GameLevelViewModel
import extensions.noValue
import com.jalnenex.idioms.games_common.presentation.level.toGridCell
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import extensions.empty

class MatchFinishPresenter @AssistedInject constructor(
    @Assisted private val initParams: GameLevelFinishParams,
    navigator: Navigator,
    getLevelsUseCase: GetGameIdiomsUseCase,
    getGameUseCase: GetGameUseCase,
    showUnlockPopupUseCase: ShowUnlockStateUseCase,
    gameFlowAnalyticsHelper: GameFlowAnalyticsHelper
) : GameLevelViewModel(initParams, navigator, getLevelsUseCase, getGameUseCase, showUnlockPopupUseCase, gameFlowAnalyticsHelper) {

    @AssistedInject.Factory
    interface MatchFinishPresenterFactory {
        /**
         * Returns the base view model type, so callers can hold this presenter as the shared
         * finish view model.
         */
        fun create(initParams: GameLevelFinishParams): GameLevelViewModel
    }

    /**
     * Both destinations are fixed per instance and exposed through the overriding getters below.
     */
    private val gameScreen = NavDestination.GAMES_MATCH_GAME
    private val levelsScreen = NavDestination.GAMES_MATCH_LEVELS

    override fun getResultCell(level: LevelItem): GridCell = level.toGridCell()

    /**
     * For the copy, params.result becomes the mistake count and params.time becomes the time
     * spent. Hints are always overwritten with the no-value marker, so any hint count on the
     * incoming level is dropped.
     */
    override fun resolveLevel(level: LevelItem): LevelItem {
        return level.copy(
            mistakes = initParams.result,
            timeSpent = initParams.time,
            hints = Int.empty()
        )
    }

    override val nextLevelDestination: NavDestination get() = gameScreen

    override val levelsChooserDestination: NavDestination get() = levelsScreen

}

/** The value a level has where this game keeps no count (Int.noValue()). */
private fun Int.Companion.empty() = noValue()
