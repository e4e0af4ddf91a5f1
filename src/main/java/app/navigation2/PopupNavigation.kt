/*
 * Supplies BaseNavigator with a NavController and a default direction from
 * PopupActions.actionToPopup(); destination defaults to NavDestination.UNKNOWN.
 */
package app.navigation2

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.jalnenex.idioms.PopupActions
import com.jalnenex.idioms.common.navigation.NavDestination

class PopupNavigation(
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = PopupActions.actionToPopup()
) : BaseNavigator(controller)
