package app.navigation3

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.navigation.MatchActions
import app.navigation2.BaseNavigator
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.games_common.navigation.GameLevelFinishParams

/**
 * The default direction passes gameId, levelId, result, time and openReason to
 * MatchActions.toMatchLevelFinish in that order.
 */
class LevelFinishNavDirection(
    params: GameLevelFinishParams,
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = MatchActions.toMatchLevelFinish(
        params.gameId, params.levelId, params.result, params.time, params.openReason
    )
) : BaseNavigator(controller)
