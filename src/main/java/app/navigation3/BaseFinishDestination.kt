package app.navigation3

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.navigation.MatchActions
import app.navigation2.BaseNavigator
import com.jalnenex.idioms.common.navigation.NavDestination

/**
 * Needs no params. The default direction is created once per instance from
 * MatchActions.finishDirections().
 */
class BaseFinishDestination(
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    private val direction: NavDirections = MatchActions.finishDirections(),
) : BaseNavigator(controller) {

    /**
     * Always returns that stored direction, never null.
     */
    override fun directions(): NavDirections? = direction
}
