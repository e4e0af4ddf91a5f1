/*
 * Builds its default direction with NavigationActions.toCourseFinish from the course id, mistakes
 * and result in CourseFinishParams, so the action receives them as course_id, mistakes and result
 * arguments.
 */
package app.navigation2

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.courses_common.navigation.CourseFinishParams
import navigation.actions.NavigationActions

internal class CoursesUnlockNavigator(
    params: CourseFinishParams,
    controller: NavController,
    private val destination: NavDestination = NavDestination.COURSES_UNLOCK,
    override val direction: NavDirections = NavigationActions.toCourseFinish(
        params.courseId,
        params.mistakes,
        params.result
    )
) : BaseNavigator(controller)
