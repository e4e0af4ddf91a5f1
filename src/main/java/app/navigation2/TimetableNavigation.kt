package app.navigation2

import ads.AdExtra
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.jalnenex.idioms.common.navigation.NavDestination
import journey.JourneyParams

/**
 * The timetable action comes from AdExtra and takes courseId, then journeyId, from params.
 */
class TimetableNavigation(
    params: JourneyParams,
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = AdExtra.actionToTimetable(params.courseId, params.journeyId)
) : BaseNavigator(controller)
