/*
 * Puzzle variant of the shared level view model. Its loading, navigation and analytics
 * dependencies are all passed unchanged to the base class, and only the reaction to a level change
 * is defined here.
 */
package com.jalnenex.idioms.games.puzzle.presentation.level

import com.jalnenex.idioms.common.navigation.Navigator
import com.jalnenex.idioms.games_common.analytics.GameFlowAnalyticsHelper
import com.jalnenex.idioms.games_common.domain.entity.GameParams
import com.jalnenex.idioms.games_common.domain.entity.LevelItem
import com.jalnenex.idioms.games_common.domain.usecase.GetGameIdiomsUseCase
import com.jalnenex.idioms.games_common.domain.usecase.GetGameUseCase
import com.jalnenex.idioms.games_common.domain.usecase.ShowUnlockStateUseCase
import com.jalnenex.idioms.games_common.presentation.level.GameLevelMapper
import com.jalnenex.idioms.games_common.presentation.level.GameLevelViewModel as LevelViewModel
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

/**
 * initParams comes from the caller through Factory.create, while the injection graph supplies the
 * other parameters.
 */
class PuzzleLevelViewModel @AssistedInject constructor(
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
     * Each level change rewrites both the level model and the details model from the same
     * LevelItem through GameLevelMapper, so the two stay in step.
     */
    override fun onLevelChanged(level: LevelItem) {
        gameLevelModel().value = GameLevelMapper.toGameLevel(level)
        gameLevelDetails().value = GameLevelMapper.toGameLevelDetails(level)
    }

    /**
     * PuzzleLevelFragment injects this factory to build the model with its own gameId.
     */
    @AssistedInject.Factory
    interface Factory {
        fun create(initParams: GameParams): PuzzleLevelViewModel
    }
}
