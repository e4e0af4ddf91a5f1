package app.navigation2

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.journeyfinish.presentation.main.JourneyFinishScreenDirections
import params.JourneyParams

/**
 * From the journey finish screen to the next journey's learning: journeyId and source.
 */
class JourneyFinishNavigation(
    params: JourneyParams,
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = JourneyFinishScreenDirections.toJourneyLearnAction(params.journeyId, params.source)
) : BaseNavigator(controller)
