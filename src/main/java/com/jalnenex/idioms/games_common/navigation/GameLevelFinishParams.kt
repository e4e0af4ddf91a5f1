/*
 * Bundles a finished level's game, level, result, time and open reason as navigation options for
 * the finish screen.
 */
package com.jalnenex.idioms.games_common.navigation

import com.jalnenex.idioms.common.navigation.Navigator
import com.jalnenex.idioms.games_common.analytics.GameFlowAnalyticsHelper

data class GameLevelFinishParams(
    val gameId: Int,
    val levelId: Int,
    val result: Int,
    val time: Int,
    val openReason: GameFlowAnalyticsHelper.GameOpenReason,
) : Navigator.NavigationOptions {

    /**
     * Keys under which the finish fragment reads result and time back.
     */
    companion object {
        const val ARG_RESULT = "result"
        const val ARG_TIME = "time"
    }
}
