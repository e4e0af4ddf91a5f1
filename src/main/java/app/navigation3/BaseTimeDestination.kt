package app.navigation3

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.navigation.MillionaireActions
import app.navigation2.BaseNavigator
import com.jalnenex.idioms.common.navigation.NavDestination

/**
 * The default is MillionaireActions.timeDirections(), computed once when the instance is created.
 */
class BaseTimeDestination(
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    private val direction: NavDirections = MillionaireActions.timeDirections(),
) : BaseNavigator(controller) {

    /**
     * Returns the same stored instance on every call.
     */
    override fun directions(): NavDirections? = direction
}
