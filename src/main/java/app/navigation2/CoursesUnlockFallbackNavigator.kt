/*
 * Navigates with the global unlock-fragment action, which takes no inputs, so only a controller is
 * needed unless a caller passes another direction.
 */
package app.navigation2

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.jalnenex.idioms.GlobalNavActions
import com.jalnenex.idioms.common.navigation.NavDestination

internal class CoursesUnlockFallbackNavigator(
    controller: NavController,
    private val destination: NavDestination = NavDestination.COURSES_UNLOCK,
    override val direction: NavDirections = GlobalNavActions.toUnlockFragmentAction
) : BaseNavigator(controller)
