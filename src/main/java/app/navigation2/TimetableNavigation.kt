/*
 * Builds the direction by hand as a RouteDirections, pairing the global journey-finish action id
 * with a Bundle of arguments, instead of a generated Directions class.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.jalnenex.idioms.R
import com.jalnenex.idioms.common.navigation.NavDestination
import params.JourneyParams

/**
 * The route to the journey finish screen, which takes journeyId and source from params.
 */
class TimetableNavigation(
    params: JourneyParams,
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = RouteDirections(
        R.id.action_global_journeyFinishScreenFragment,
        Bundle().apply {
            /**
             * These string keys must match the destination's argument names; a mismatch is not
             * caught at compile time.
             */
            putString("journey_id", params.journeyId)
            putString("source", params.source)
        }
    )
) : BaseNavigator(controller)
