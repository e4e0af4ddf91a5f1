/*
 * Decides after a level finishes whether to open an unlock popup or a purchase screen, navigating
 * there as a side effect. It returns a state saying whether a screen was shown, plus a game-open
 * reason.
 */
package com.jalnenex.idioms.games_common.domain.usecase

import com.jalnenex.idioms.common.domain.usecase.UseCase
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.common.navigation.Navigator
import app.billing.PurchaseSettings
import com.jalnenex.idioms.games_common.analytics.GameFlowAnalyticsHelper
import loop.control.FinishParams
import javax.inject.Inject

class ShowUnlockStateUseCase @Inject constructor(
    private val navigator: Navigator,
    private val appPreferences: PurchaseSettings,
) : UseCase<FinishParams, ShowUnlockStateUseCase.ShowUnlockState>() {

    override suspend fun execute(params: FinishParams): ShowUnlockState {
        // Checks run in order, so the isOnboarded flag wins over every level id and returns the
        // SUBSCRIPTION reason. Otherwise level 1 shows nothing, levelId 3 opens the popup, and
        // levelId 6 or 0 falls through to the purchase screen.
        return when {
            appPreferences.isOnboarded -> ShowUnlockState(
                needShow = false,
                GameFlowAnalyticsHelper.GameOpenReason.SUBSCRIPTION
            )
            params.levelId == 1 -> ShowUnlockState(needShow = false)
            params.levelId in 2..5 -> showUnlockPopup(params)
            else -> showPurchaseScreen()
        }
    }

    /**
     * Passes the finish params on to the popup destination and reports needShow true with the
     * reason left at NONE.
     */
    private fun showUnlockPopup(params: FinishParams): ShowUnlockState {
        navigator.navigate(NavDestination.GAMES_UNLOCK_POPUP, params)
        return ShowUnlockState(true)
    }

    private fun showPurchaseScreen(): ShowUnlockState {
        navigator.navigate(NavDestination.GAMES_PURCHASE)
        return ShowUnlockState(true)
    }

    companion object {
        /** The name some callers build ShowUnlockState by. */
        fun UnlockState(needShow: Boolean) = ShowUnlockState(needShow)
    }

    data class ShowUnlockState(
        val needShow: Boolean,
        val reason: GameFlowAnalyticsHelper.GameOpenReason = GameFlowAnalyticsHelper.GameOpenReason.NONE,
    )
}
