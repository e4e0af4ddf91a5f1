/*
 * Binds a NavController to one argument-free action, pausePopup by default, the same default
 * action as BaseSummaryDestination, and a caller may replace it.
 */
package app.navigation3

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.navigation2.BaseNavigator
import com.jalnenex.idioms.R
import com.jalnenex.idioms.common.navigation.NavDestination

/**
 * The route to the pause popup (millionaire); it needs no params.
 */
class BaseTimeDestination(
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = ActionOnlyNavDirections(R.id.action_global_pausePopup),
) : BaseNavigator(controller) {

    /**
     * Returns the stored direction unchanged; the property is non-null, so null never comes back.
     */
    override fun directions(): NavDirections? = direction
}
