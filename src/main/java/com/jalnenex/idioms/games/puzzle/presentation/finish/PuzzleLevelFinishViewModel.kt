/*
 * Adapts the shared game finish view model to the puzzle game. It forwards all of its dependencies
 * to the base class and overrides only where to go next, how a finished level maps to a grid cell,
 * and how that level is updated with this run's figures. The assisted factory supplies the per-run
 * GameLevelFinishParams, while the injector supplies everything else.
 */
package com.jalnenex.idioms.games.puzzle.presentation.finish

import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.common.navigation.Navigator
import com.jalnenex.idioms.games_common.analytics.GameFlowAnalyticsHelper
import com.jalnenex.idioms.games_common.domain.entity.GridCell
import com.jalnenex.idioms.games_common.domain.entity.LevelItem
import com.jalnenex.idioms.games_common.domain.usecase.GetGameIdiomsUseCase
import com.jalnenex.idioms.games_common.domain.usecase.GetGameUseCase
import com.jalnenex.idioms.games_common.domain.usecase.ShowUnlockStateUseCase
import com.jalnenex.idioms.games_common.navigation.GameLevelFinishParams
import com.jalnenex.idioms.games_common.presentation.finish.GameLevelFinishViewModel
import com.jalnenex.idioms.games_common.presentation.level.GameLevelMapper
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import extensions.noValue

class PuzzleLevelFinishViewModel @AssistedInject constructor(
    @Assisted private val initParams: GameLevelFinishParams,
    navigator: Navigator,
    getLevelsUseCase: GetGameIdiomsUseCase,
    getGameUseCase: GetGameUseCase,
    showUnlockPopupUseCase: ShowUnlockStateUseCase,
    gameFlowAnalyticsHelper: GameFlowAnalyticsHelper
) : GameLevelFinishViewModel(
    initParams, navigator, getLevelsUseCase, getGameUseCase, showUnlockPopupUseCase,
    gameFlowAnalyticsHelper
) {

    /**
     * These two destinations send the next-level and level-chooser actions to the puzzle screens
     * rather than another game's screens.
     */
    override val nextLevelDestination: NavDestination = NavDestination.GAMES_PUZZLE_GAME
    override val levelsChooserDestination: NavDestination = NavDestination.GAMES_PUZZLE_LEVELS

    /**
     * Returns whatever GameLevelMapper produces for the level, including null.
     */
    override fun getResultCell(level: LevelItem): GridCell? {
        return GameLevelMapper.map(level)
    }

    // Builds the level with this run's time and result through the LevelItem companion
    override fun resolveLevel(level: LevelItem) = with(LevelItem) {
        // The run's result is stored as the mistake count, and hints get Int.noValue because this
        // game does not record hints.
        level.withProgress(timeSpent = initParams.time, mistakes = initParams.result, hints = Int.noValue)
    }

    /**
     * The declared return type is the base class, so callers that need the puzzle type must cast,
     * as the fragment's factory does.
     */
    @AssistedInject.Factory
    interface AssistedFactory {
        fun create(params: GameLevelFinishParams): GameLevelFinishViewModel
    }
}

/** Int.noValue(), read as a property. */
private val Int.Companion.noValue: Int get() = noValue()
