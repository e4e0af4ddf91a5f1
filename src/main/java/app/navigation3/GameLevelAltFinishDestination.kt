/*
 * Routes to the puzzle level finish action by wrapping its id and a hand-filled argument Bundle in
 * RouteDirections.
 */
package app.navigation3

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.navigation2.RouteDirections
import com.jalnenex.idioms.R
import app.navigation2.BaseNavigator
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.games_common.navigation.GameLevelFinishParams

/**
 * The puzzle level finish screen: the same inputs as GameLevelFinishDestination, under the keys the
 * finish screen reads, read once at construction.
 */
class GameLevelAltFinishDestination(
    params: GameLevelFinishParams,
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = RouteDirections(
        R.id.action_global_puzzleLevelFinishFragment,
        Bundle().apply {
            /**
             * These literal keys and the GameLevelFinishParams constants below must match the
             * names the receiving screen reads.
             */
            putInt("game_id", params.gameId)
            putInt("level_id", params.levelId)
            /**
             * result goes under ARG_RESULT here, while GameLevelFinishDestination passes the same
             * value as hints.
             */
            putInt(GameLevelFinishParams.ARG_RESULT, params.result)
            putInt(GameLevelFinishParams.ARG_TIME, params.time)
            /**
             * putSerializable requires openReason's type to be Serializable.
             */
            putSerializable("open_reason", params.openReason)
        }
    ),
) : BaseNavigator(controller) {

    // Returns the prebuilt direction with its Bundle.
    override fun directions(): NavDirections? = direction
}
