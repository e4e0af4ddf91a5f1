package app.navigation3

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.navigation.LevelFinishDirections
import app.navigation2.BaseNavigator
import com.jalnenex.idioms.common.navigation.NavDestination
import loop.control.FinishParams

/**
 * The default direction is built from params once at construction, so params must stay before
 * direction.
 */
class FinishParamsNavDirection(
    params: FinishParams,
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = LevelFinishDirections
        .finish(params.gameId, params.levelId, params.result)
) : BaseNavigator(controller)
