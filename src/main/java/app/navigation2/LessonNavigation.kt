package app.navigation2

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.courses_common.navigation.LearnMechRouteParams
import com.jalnenex.idioms.lesson.presentation.LessonFinishFragmentDirections

/**
 * The argument order here is lessonId, then courseId. Keep it matched to the parameter order of
 * actionLessonFinishToLearnMech.
 */
class LessonNavigation(
    params: LearnMechRouteParams,
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = LessonFinishFragmentDirections.actionLessonFinishToLearnMech(params.lessonId, params.courseId)
) : BaseNavigator(controller)
