/*
 * Level screen view model for the gem game. It reuses the shared level view model, with its use
 * cases, navigation and analytics, and only decides how a loaded level becomes screen state. Game
 * parameters arrive at creation through the assisted factory, and every other dependency comes
 * from the injection graph.
 */
package com.jalnenex.idioms.games.gem.presentation.level

import com.jalnenex.idioms.common.navigation.Navigator
import com.jalnenex.idioms.games_common.analytics.GameFlowAnalyticsHelper
import com.jalnenex.idioms.games_common.domain.entity.GameParams
import com.jalnenex.idioms.games_common.domain.entity.LevelItem
import com.jalnenex.idioms.games_common.domain.usecase.GetGameIdiomsUseCase
import com.jalnenex.idioms.games_common.domain.usecase.GetGameUseCase
import com.jalnenex.idioms.games_common.domain.usecase.ShowUnlockStateUseCase
import com.jalnenex.idioms.games_common.presentation.level.GameLevelViewModel as LevelViewModel
import com.jalnenex.idioms.games_common.presentation.level.toState
import com.jalnenex.idioms.games_common.presentation.level.toToolbarState
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

internal class GemGameLevelViewModel @AssistedInject constructor(
    @Assisted private val initParams: GameParams,
    navigator: Navigator,
    getGameUseCase: GetGameUseCase,
    getLevelsUseCase: GetGameIdiomsUseCase,
    showUnlockPopupUseCase: ShowUnlockStateUseCase,
    gameFlowAnalyticsHelper: GameFlowAnalyticsHelper
) : LevelViewModel(
    initParams,
    navigator,
    getGameUseCase,
    getLevelsUseCase,
    showUnlockPopupUseCase,
    gameFlowAnalyticsHelper
) {

    /**
     * Maps one level into both observable states using the shared converters, setting the toolbar
     * state before the game state.
     */
    override fun updateLevelState(level: LevelItem) {
        toolbarState.value = toToolbarState(level)
        gameState.value = toState(level)
    }

    /**
     * Callers supply only GameParams, as the level fragment does with GameParams(gameId).
     */
    @AssistedInject.Factory
    interface Factory {
        fun create(
            initParams: GameParams
        ): GemGameLevelViewModel
    }
}
