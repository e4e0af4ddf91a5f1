package loop.control

import com.jalnenex.idioms.common.navigation.Navigator
import com.jalnenex.idioms.games_common.analytics.GameFlowAnalyticsHelper

/**
 * Opens one level of a game (also the unlock popup for it); the navigation layer knows it as
 * GameLevelParams.
 */
data class FinishParams(
    val gameId: Int,
    val levelId: Int,
    val openReason: GameFlowAnalyticsHelper.GameOpenReason,
) : Navigator.NavigationOptions

