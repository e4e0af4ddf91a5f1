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
import com.jalnenex.idioms.games_common.presentation.finish.GameLevelFinishViewModel
import com.jalnenex.idioms.games_common.presentation.level.mistakesCell
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import extensions.noValue

/**
 * Only initParams is kept as a field, because resolveLevel reads it after construction. The other
 * dependencies go straight to the base class.
 */
class MatchFinishPresenter @AssistedInject constructor(
    @Assisted private val initParams: GameLevelFinishParams,
    navigator: Navigator,
    getLevelsUseCase: GetGameIdiomsUseCase,
    getGameUseCase: GetGameUseCase,
    showUnlockPopupUseCase: ShowUnlockStateUseCase,
    gameFlowAnalyticsHelper: GameFlowAnalyticsHelper
) : GameLevelFinishViewModel(initParams, navigator, getLevelsUseCase, getGameUseCase, showUnlockPopupUseCase, gameFlowAnalyticsHelper) {

    @AssistedInject.Factory
    interface MatchFinishPresenterFactory {
        /**
         * Returns the base type, so callers depend only on GameLevelFinishViewModel.
         */
        fun create(initParams: GameLevelFinishParams): GameLevelFinishViewModel
    }

    private val gameScreen = NavDestination.GAMES_MATCH_GAME
    private val levelsScreen = NavDestination.GAMES_MATCH_LEVELS

    override fun getTimeState(level: LevelItem): GridCell? = mistakesCell(level)

    override fun resolveLevel(level: LevelItem): LevelItem {
        // The stored level's mistakes and time are replaced by this run's result and time from the
        // finish params, and hints are reset with Int.noValue().
        return level.copy(
            mistakes = initParams.result,
            timeSpent = initParams.time,
            hints = Int.noValue()
        )
    }

    /**
     * "Next level" reopens the match game screen rather than a separate screen.
     */
    override val nextLevelDestination: NavDestination = gameScreen

    override val levelsChooserDestination: NavDestination = levelsScreen

}
