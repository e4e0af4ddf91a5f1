package app.navigation2

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.courses_common.navigation.LessonParams
import com.jalnenex.idioms.learnmech_main.presentation.LearnMechRouteFragmentDirections

/**
 * From the learn-mech router to a lesson's mechanics: the lessonId of LessonParams.
 */
class LearnMechDetailNavigation(
    params: LessonParams,
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = LearnMechRouteFragmentDirections.actionToLearnMechDetail(params.lessonId)
) : BaseNavigator(controller)
