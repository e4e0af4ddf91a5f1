package app.navigation2

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.courses_common.navigation.LearnMechRouteParams
import navigation.actions.NavigationActions

/**
 * The global learn-mech action takes courseId, then lessonId, which is the reverse of the order
 * used by StatsNavigation.
 */
class ProgressNavigation(
    params: LearnMechRouteParams,
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = NavigationActions.toLearnMech(params.courseId, params.lessonId)
) : BaseNavigator(controller)
