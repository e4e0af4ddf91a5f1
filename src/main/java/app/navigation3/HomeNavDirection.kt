package app.navigation3

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.navigation2.BaseNavigator
import com.jalnenex.idioms.GlobalNavActions
import com.jalnenex.idioms.common.navigation.NavDestination

/**
 * Without an explicit direction this navigates via GlobalNavActions.gamesGraphAction; destination
 * defaults to NavDestination.UNKNOWN.
 */
class HomeNavDirection(
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = GlobalNavActions.gamesGraphAction
) : BaseNavigator(controller)
