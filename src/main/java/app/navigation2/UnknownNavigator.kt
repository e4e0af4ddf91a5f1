/*
 * Navigates with the direction from GlobalNavActions.unknown(), built once when the navigator is
 * created unless the caller passes its own.
 */
package app.navigation2

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.jalnenex.idioms.GlobalNavActions
import com.jalnenex.idioms.common.navigation.NavDestination

internal class UnknownNavigator(
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = GlobalNavActions.unknown()
) : BaseNavigator(controller)
