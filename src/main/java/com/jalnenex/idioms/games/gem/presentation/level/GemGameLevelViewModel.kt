package com.jalnenex.idioms.games.gem.presentation.level

import com.jalnenex.idioms.common.navigation.Navigator
import com.jalnenex.idioms.games_common.analytics.GameFlowAnalyticsHelper
import com.jalnenex.idioms.games_common.domain.entity.GameParams
import com.jalnenex.idioms.games_common.domain.entity.LevelItem
import com.jalnenex.idioms.games_common.domain.usecase.GetGameIdiomsUseCase
import com.jalnenex.idioms.games_common.domain.usecase.GetGameUseCase
import com.jalnenex.idioms.games_common.domain.usecase.ShowUnlockStateUseCase
import com.jalnenex.idioms.games_common.presentation.level.GameLevelViewModel
import com.jalnenex.idioms.games_common.presentation.level.fillCell
import com.jalnenex.idioms.games_common.presentation.level.hintsCell
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

/**
 * initParams comes from the caller through Factory.create; every other dependency comes from the
 * graph. The same params are handed to GameLevelViewModel.
 */
internal class GemGameLevelViewModel @AssistedInject constructor(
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
     * The time cell is set before the hints cell, and both come from the same level.
     */
    override fun updateProgress(level: LevelItem) {
        fillProgress.value = fillCell(level)
        targetProgress.value = hintsCell(level)
    }

    @AssistedInject.Factory
    interface Factory {
        /**
         * The fragment calls this from its ViewModelProvider.Factory, with GameParams built from
         * the game id.
         */
        fun create(
            initParams: GameParams
        ): GemGameLevelViewModel
    }
}
