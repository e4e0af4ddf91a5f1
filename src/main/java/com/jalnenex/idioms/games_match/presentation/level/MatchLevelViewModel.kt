/*
 * Specialises GameLevelViewModel for the match game by turning each loaded level into toolbar and
 * game state. GameParams comes in at runtime through AssistedFactory, while the other dependencies
 * come from the injector and pass unchanged to the base class.
 */
package com.jalnenex.idioms.games_match.presentation.level

import com.jalnenex.idioms.common.navigation.Navigator
import com.jalnenex.idioms.games_common.analytics.GameFlowAnalyticsHelper
import com.jalnenex.idioms.games_common.domain.entity.GameParams
import com.jalnenex.idioms.games_common.domain.entity.LevelItem
import com.jalnenex.idioms.games_common.domain.usecase.GetGameIdiomsUseCase
import com.jalnenex.idioms.games_common.domain.usecase.GetGameUseCase
import com.jalnenex.idioms.games_common.domain.usecase.ShowUnlockStateUseCase
import com.jalnenex.idioms.games_common.presentation.level.GameLevelViewModel
import com.jalnenex.idioms.games_common.presentation.level.toGameState
import com.jalnenex.idioms.games_common.presentation.level.toToolbarState
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

class MatchLevelViewModel @AssistedInject constructor(
    @Assisted private val initParams: GameParams,
    navigator: Navigator,
    getGameUseCase: GetGameUseCase,
    getLevelsUseCase: GetGameIdiomsUseCase,
    showUnlockPopupUseCase: ShowUnlockStateUseCase,
    gameFlowAnalyticsHelper: GameFlowAnalyticsHelper
) : GameLevelViewModel(
    initParams,
    navigator,
    getGameUseCase,
    getLevelsUseCase,
    showUnlockPopupUseCase,
    gameFlowAnalyticsHelper
) {

    /**
     * Both states are derived from the same LevelItem, so the toolbar and the game state are set
     * from one level on each load.
     */
    override fun onLevelLoaded(level: LevelItem) {
        toolbarState.value = level.toToolbarState()
        gameState.value = level.toGameState()
    }

    /**
     * The generated implementation of this interface supplies the injected dependencies and leaves
     * only initParams to the caller.
     */
    @AssistedInject.Factory
    interface AssistedFactory {
        fun create(initParams: GameParams): MatchLevelViewModel
    }
}
