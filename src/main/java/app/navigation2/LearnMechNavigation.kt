/*
 * Points BaseNavigator at the learn-mech route for one course, taking only courseId from
 * CourseIdInput.
 */
package app.navigation2

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.courses_common.navigation.CourseIdInput
import com.jalnenex.idioms.learnmech_main.presentation.LearnMechRouteFragmentDirections

/**
 * The direction is built once, at construction, from params.courseId; create a new instance for
 * another course.
 */
class LearnMechNavigation(
    params: CourseIdInput,
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = LearnMechRouteFragmentDirections.actionToLearnMech(params.courseId)
) : BaseNavigator(controller)
