/*
 * Supplies BaseNavigator with the profile action from AdExtra, built from courseId, then
 * journeyId.
 */
package app.navigation2

import ads.AdExtra
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.jalnenex.idioms.common.navigation.NavDestination
import journey.JourneyParams

/**
 * Takes journey.JourneyParams, a different type from the params.JourneyParams used by the other
 * journey navigators.
 */
class ProfileNavigation(
    params: JourneyParams,
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = AdExtra.actionToProfile(params.courseId, params.journeyId)
) : BaseNavigator(controller)
