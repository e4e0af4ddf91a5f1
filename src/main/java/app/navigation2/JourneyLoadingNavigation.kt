package app.navigation2

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.journey_main.presentation.loading.main.JourneyLoadingDialogFragmentDirections
import journey.JourneyParams

/**
 * The default direction is built once, at construction, from courseId and journeyId. Create a new
 * instance for another journey.
 */
class JourneyLoadingNavigation(
    params: JourneyParams,
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = JourneyLoadingDialogFragmentDirections.actionToJourneyLoading(params.courseId, params.journeyId)
) : BaseNavigator(controller)
