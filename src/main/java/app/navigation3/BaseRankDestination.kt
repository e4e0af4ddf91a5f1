package app.navigation3

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.navigation.MillionaireActions
import app.navigation2.BaseNavigator
import com.jalnenex.idioms.common.navigation.NavDestination

/**
 * No params. The default is MillionaireActions.rankDirections(), built once per instance.
 */
class BaseRankDestination(
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    private val direction: NavDirections = MillionaireActions.rankDirections(),
) : BaseNavigator(controller) {

    /**
     * Returns that stored direction on every call.
     */
    override fun directions(): NavDirections? = direction
}
