/*
 * Routes through CoursesFragmentDirections.actionToLessons with the course id from the
 * CourseIdInput. The params are read only to build the default direction, which a caller may
 * replace.
 */
package app.navigation2

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.courses.presentation.CoursesFragmentDirections
import com.jalnenex.idioms.courses_common.navigation.CourseIdInput

internal class CoursesNavigator(
    params: CourseIdInput,
    controller: NavController,
    private val destination: NavDestination = NavDestination.COURSES_UNLOCK,
    override val direction: NavDirections = CoursesFragmentDirections.actionToLessons(params.courseId)
) : BaseNavigator(controller)
