package app.navigation3

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.navigation.GraphActions
import app.navigation2.BaseNavigator
import com.jalnenex.idioms.common.navigation.NavDestination

/**
 * Without an explicit direction this navigates via GraphActions.graph(); destination defaults to
 * NavDestination.UNKNOWN.
 */
class FinishNavDirection(
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = GraphActions.graph()
) : BaseNavigator(controller)
