/*
 * Supplies BaseNavigator with a NavController and a default direction from AdExtra.actionToAd(),
 * which callers may override at construction.
 */
package app.navigation2

import ads.AdExtra
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.jalnenex.idioms.common.navigation.NavDestination

class AdNavigation(
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = AdExtra.actionToAd()
) : BaseNavigator(controller)
