/*
 * Supplies BaseNavigator with a NavController and a default direction from
 * GlobalNavActions.actionGlobalCourses(); destination defaults to NavDestination.UNKNOWN.
 */
package app.navigation2

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.jalnenex.idioms.GlobalNavActions
import com.jalnenex.idioms.common.navigation.NavDestination

class CoursesNavigation(
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = GlobalNavActions.actionGlobalCourses()
) : BaseNavigator(controller)
