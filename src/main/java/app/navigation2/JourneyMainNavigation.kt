package app.navigation2

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.journey_main.presentation.JourneyLearnFragmentArgs
import params.JourneyParams

/**
 * The action comes from JourneyLearnFragmentArgs rather than a Directions class and receives
 * journeyId, then source.
 */
class JourneyMainNavigation(
    params: JourneyParams,
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = JourneyLearnFragmentArgs.actionJourneyFragmentToJourneyLearnFragment(params.journeyId, params.source)
) : BaseNavigator(controller)
