/*
 * Binds a NavController to one argument-free action, popupHeartsRanOut by default, which a caller
 * may replace with any NavDirections at construction.
 */
package app.navigation3

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.navigation2.BaseNavigator
import com.jalnenex.idioms.R
import com.jalnenex.idioms.common.navigation.NavDestination

/**
 * The route to the lives popup (match); it needs no params.
 */
class BaseFinishDestination(
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = ActionOnlyNavDirections(R.id.action_global_popupHeartsRanOut),
) : BaseNavigator(controller) {

    /**
     * Returns the stored direction: the same instance on every call, and never null here despite
     * the nullable type.
     */
    override fun directions(): NavDirections? = direction
}
