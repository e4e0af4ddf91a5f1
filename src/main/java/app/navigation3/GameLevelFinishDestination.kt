/*
 * Builds the millionaire level finish direction from GameLevelFinishParams through
 * MillionaireActions, mapping each field by name.
 */
package app.navigation3

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.navigation.MillionaireActions
import app.navigation2.BaseNavigator
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.games_common.navigation.GameLevelFinishParams

/**
 * params.result feeds the hints argument; the puzzle variant stores that value under ARG_RESULT.
 */
class GameLevelFinishDestination(
    params: GameLevelFinishParams,
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = MillionaireActions.toLevelFinishFragment(
        gameId = params.gameId,
        levelId = params.levelId,
        hints = params.result,
        time = params.time,
        openReason = params.openReason,
    ),
) : BaseNavigator(controller) {

    /**
     * Returns the direction fixed at construction.
     */
    override fun directions(): NavDirections? = direction
}
