package app.navigation2

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.jalnenex.idioms.common.navigation.NavDestination
import navigation.actions.NavigationActions

/**
 * Back to the courses tab (from the course finish screen); needs no route data.
 */
internal class CourseFinishFallbackNavigator(
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = NavigationActions.toHome()
) : BaseNavigator(controller)
