package app.navigation2

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.course_finish.presentation.CourseFinishFragmentDirections
import com.jalnenex.idioms.courses_common.navigation.LearnMechRouteParams

/**
 * Takes learn-mech route params and passes lessonId before courseId to actionToLearnMechWithArgs.
 */
internal class CourseFinishNavigator(
    params: LearnMechRouteParams,
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = CourseFinishFragmentDirections.actionToLearnMechWithArgs(
        params.lessonId, params.courseId
    )
) : BaseNavigator(controller)
