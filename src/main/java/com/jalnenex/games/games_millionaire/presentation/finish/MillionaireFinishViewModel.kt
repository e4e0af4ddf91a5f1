/*
 * Adapts the shared level-finish view model to this game by filling in the values and hooks that
 * the base class declares for overriding. These are a pass threshold of 80, two choices when
 * mapping a level to its result cell, the game and level-list destinations, and how the finished
 * level's progress is built from the launch params. The constructor only forwards its dependencies
 * to the base class. The assisted Factory lets the caller supply GameLevelFinishParams at runtime
 * while the other dependencies are injected.
 */
package com.jalnenex.games.games_millionaire.presentation.finish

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

class MillionaireFinishViewModel @AssistedInject constructor(
    @Assisted initParams: GameLevelFinishParams,
    navigator: Navigator,
    getLevelsUseCase: GetGameIdiomsUseCase,
    getGameUseCase: GetGameUseCase,
    showUnlockPopupUseCase: ShowUnlockStateUseCase,
    gameFlowAnalyticsHelper: GameFlowAnalyticsHelper
): GameLevelFinishViewModel(
        initParams,
        navigator,
        getLevelsUseCase,
        getGameUseCase,
        showUnlockPopupUseCase,
        gameFlowAnalyticsHelper) {

        private val params = initParams
        /**
         * A getter rather than a stored value, so each read returns passPercent, which is 80.
         */
        override val levelThreshold: Int get() = passPercent

        override fun getResultCell(level: LevelItem): GridCell =
            GameLevelMapper.mapToGridCell(level, choiceCount)

        override val nextLevelDestination: NavDestination get() = gameNavTarget

        /**
         * with(LevelItem) makes LevelItem's companion the receiver for this block. The level gets
         * its time from params.time, its mistakes from params.result, and Int.noValue() in place
         * of a hint count.
         */
        override fun resolveLevel(level: LevelItem) = with(LevelItem) {
            level.withProgress(
                timeSpent = params.time,
                mistakes = params.result,
                hints = Int.noValue()
            )
        }

        override val levelsChooserDestination: NavDestination get() = levelsNavTarget

        private val gameNavTarget = NavDestination.GAMES_MILLIONAIRE_GAME

        private val levelsNavTarget = NavDestination.GAMES_MILLIONAIRE_LEVELS

        val choiceCount = 2

        private val passPercent = 80

        @AssistedInject.Factory interface Factory {
            fun create(initParams: GameLevelFinishParams): GameLevelFinishViewModel
        }
}
