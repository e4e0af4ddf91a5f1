package app.navigation2

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.courses_common.navigation.LearnMechRouteParams
import navigation.actions.NavigationActions

/**
 * The course loading dialog takes lessonId, then courseId, which is the reverse of the order used
 * by ProgressNavigation.
 */
class StatsNavigation(
    params: LearnMechRouteParams,
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = NavigationActions.coursesLoadingDialog(params.lessonId, params.courseId)
) : BaseNavigator(controller)
