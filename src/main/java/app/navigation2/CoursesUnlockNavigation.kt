package app.navigation2

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.courses_common.navigation.LessonFinishParams
import navigation.actions.NavigationActions

/**
 * The route to the lesson finish screen: lessonId and the stars from LessonFinishParams.
 */
class CoursesUnlockNavigation(
    params: LessonFinishParams,
    controller: NavController,
    private val destination: NavDestination = NavDestination.COURSES_UNLOCK,
    override val direction: NavDirections = NavigationActions.toLessonFinish(params.lessonId, params.starsCount)
) : BaseNavigator(controller)
