package app.navigation2

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.journeyfinish.presentation.main.JourneyFinishScreenDirections
import journey.JourneyParams

/**
 * params is read only to build the default direction. Passing direction explicitly means courseId
 * and journeyId are not used.
 */
class JourneyFinishNavigation(
    params: JourneyParams,
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = JourneyFinishScreenDirections.actionToJourneyFinish(params.courseId, params.journeyId)
) : BaseNavigator(controller)
