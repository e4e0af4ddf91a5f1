/*
 * Adapts the common level-finish model to the gem game by supplying its navigation targets and the
 * way a finished level is recorded. The base class receives the same injected dependencies. This
 * subclass overrides only the two destinations, resolveLevel and getResultCell, and keeps
 * initParams so it can fill in the level result.
 */
package com.jalnenex.idioms.games.gem.presentation.finish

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
import com.jalnenex.idioms.games_common.presentation.level.hintsCell
import extensions.noValue
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

class GemLevelFinishViewModel @AssistedInject constructor(
    @Assisted private val initParams: GameLevelFinishParams,
    navigator: Navigator,
    getLevelsUseCase: GetGameIdiomsUseCase,
    getGameUseCase: GetGameUseCase,
    showUnlockPopupUseCase: ShowUnlockStateUseCase,
    gameFlowAnalyticsHelper: GameFlowAnalyticsHelper,
) : GameLevelFinishViewModel(
    initParams,
    navigator,
    getLevelsUseCase,
    getGameUseCase,
    showUnlockPopupUseCase,
    gameFlowAnalyticsHelper,
) {
    override val nextLevelDestination: NavDestination = NavDestination.GAMES_GEM_GAME

    override val levelsChooserDestination: NavDestination = NavDestination.GAMES_GEM_LEVELS

    /**
     * Rebuilds the level from the launch params. The result is stored as the hint count and time
     * as the time spent. Mistakes get Int.noValue() instead of a count, so the level records hints
     * and time only.
     */
    override fun resolveLevel(level: LevelItem): LevelItem {
        return LevelItem.from(
            level,
            hints = initParams.result,
            mistakes = Int.noValue(),
            timeSpent = initParams.time,
        )
    }

    /**
     * Uses the hints cell as the result cell, which matches resolveLevel storing the result in
     * hints.
     */
    override fun getResultCell(level: LevelItem): GridCell? = hintsCell(level)

    /**
     * Assisted factory: the params are passed at creation time and the other constructor arguments
     * are injected. It returns the common base type, which the fragment casts to T.
     */
    @AssistedInject.Factory
    interface GemLevelFinishViewModelAssistedFactory {
        fun create(
            params: GameLevelFinishParams,
        ): GameLevelFinishViewModel
    }
}
