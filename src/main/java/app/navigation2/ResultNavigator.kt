/*
 * Goes through ActionDirections.result with the name of the params' course type enum, so renaming
 * an enum constant changes the argument the destination receives.
 */
package app.navigation2

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.jalnenex.idioms.ActionDirections
import com.jalnenex.idioms.common.navigation.NavDestination
import journey.JourneyRepeatParams

internal class ResultNavigator(
    params: JourneyRepeatParams,
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = ActionDirections.result(params.courseType.name)
) : BaseNavigator(controller)
