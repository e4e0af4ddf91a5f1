package app.navigation3

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.navigation.MillionaireActions
import app.navigation2.BaseNavigator
import com.jalnenex.idioms.common.navigation.NavDestination

/**
 * The default is MillionaireActions.levelDirections(), computed once. Callers may supply their own
 * direction.
 */
class BaseLevelDestination(
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    private val direction: NavDirections = MillionaireActions.levelDirections(),
) : BaseNavigator(controller) {

    /**
     * Returns the stored direction unchanged.
     */
    override fun directions(): NavDirections? = direction
}
