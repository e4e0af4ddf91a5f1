package app.navigation2

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.journey_main.presentation.loading.main.JourneyLoadingDialogFragmentDirections
import params.JourneyParams

/**
 * The default direction is built once, at construction, from journeyId and source. Create a new
 * instance for another journey.
 */
class JourneyLoadingNavigation(
    params: JourneyParams,
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = JourneyLoadingDialogFragmentDirections.actionToJourneyLearn(params.journeyId, params.source)
) : BaseNavigator(controller)
