package app.navigation3

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.navigation.LevelFinishDirections
import app.navigation2.BaseNavigator
import com.jalnenex.idioms.common.navigation.NavDestination

/**
 * Defaults to the nextLevel action from app.navigation.LevelFinishDirections; destination defaults
 * to NavDestination.UNKNOWN.
 */
class ExtraNavDirection(
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = LevelFinishDirections.nextLevel()
) : BaseNavigator(controller)
