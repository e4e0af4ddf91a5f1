package app.navigation2

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.learnmech_main.presentation.LearnMechRouteFragmentDirections
import journey.LessonParams

/**
 * LessonParams is accepted, but only its courseId is passed to the detail action.
 */
class LearnMechDetailNavigation(
    params: LessonParams,
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = LearnMechRouteFragmentDirections.actionToLearnMechDetail(params.courseId)
) : BaseNavigator(controller)
