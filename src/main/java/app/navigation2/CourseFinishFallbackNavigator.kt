package app.navigation2

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.course_finish.presentation.CourseFinishFragmentDirections

/**
 * fallback() takes no inputs, so this navigator works without any route data.
 */
internal class CourseFinishFallbackNavigator(
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = CourseFinishFragmentDirections.fallback()
) : BaseNavigator(controller)
