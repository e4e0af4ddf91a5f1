package app.navigation2

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.jalnenex.idioms.common.navigation.NavDestination
import learning.LessonFinishParams
import navigation.actions.NavigationActions

/**
 * The destination defaults to COURSES_UNLOCK. The action takes courseId before lessonId from
 * LessonFinishParams.
 */
class CoursesUnlockNavigation(
    params: LessonFinishParams,
    controller: NavController,
    private val destination: NavDestination = NavDestination.COURSES_UNLOCK,
    override val direction: NavDirections = NavigationActions.actionToCoursesUnlock(params.courseId, params.lessonId)
) : BaseNavigator(controller)
