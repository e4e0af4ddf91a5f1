package app.navigation3

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.navigation.LevelFinishDirections
import app.navigation2.BaseNavigator
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.games_common.navigation.GameLevelFinishParams

/**
 * Takes the same inputs as GameLevelFinishDestination but builds through LevelFinishDirections.
 * params.openReason maps to reason, read once at construction.
 */
class GameLevelAltFinishDestination(
    params: GameLevelFinishParams,
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    private val direction: NavDirections = LevelFinishDirections.finishDirections(
        gameId = params.gameId,
        levelId = params.levelId,
        result = params.result,
        time = params.time,
        reason = params.openReason,
    ),
) : BaseNavigator(controller) {

    /**
     * Returns that stored direction, never null.
     */
    override fun directions(): NavDirections? = direction
}
