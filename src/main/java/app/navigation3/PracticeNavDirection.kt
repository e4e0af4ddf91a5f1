package app.navigation3

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.navigation.GemActions
import app.navigation2.BaseNavigator
import com.jalnenex.idioms.common.navigation.NavDestination

/**
 * Without an explicit direction this navigates via GemActions.gemGame(); destination defaults to
 * NavDestination.UNKNOWN.
 */
class PracticeNavDirection(
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = GemActions.gemGame()
) : BaseNavigator(controller)
