/*
 * Specializes the shared game level view model for the millionaire game. It is built through an
 * assisted-inject factory that takes GameParams at runtime while the other dependencies are
 * injected. It overrides onLevelLoaded to map each loaded level into the inherited progress and
 * status states using fixed arguments.
 */
package com.jalnenex.games.games_millionaire.presentation.level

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

class MillionaireLevelViewModel @AssistedInject constructor(
    @Assisted initParams: GameParams,
    navigator: Navigator,
    getGameUseCase: GetGameUseCase,
    getLevelsUseCase: GetGameIdiomsUseCase,
    showUnlockPopupUseCase: ShowUnlockStateUseCase,
    gameFlowAnalyticsHelper: GameFlowAnalyticsHelper,
) : LevelViewModel(
    initParams,
    navigator,
    getGameUseCase,
    getLevelsUseCase,
    showUnlockPopupUseCase,
    gameFlowAnalyticsHelper,
) {

    /**
     * MillionaireLevelFragment calls create with GameParams built from its gameId, and the
     * injector supplies the remaining constructor arguments.
     */
    @AssistedInject.Factory
    interface Factory {
        fun create(initParams: GameParams): MillionaireLevelViewModel
    }

    private val params = initParams

    /**
     * Each loaded level overwrites both states, and the fixed 80 and 2 are passed to
     * GameLevelMapper unchanged.
     */
    override fun onLevelLoaded(level: LevelItem) {
        progressState.value = GameLevelMapper.mapProgress(level, 80)
        levelStatusState.value = GameLevelMapper.mapStatus(level, 2)
    }

}
