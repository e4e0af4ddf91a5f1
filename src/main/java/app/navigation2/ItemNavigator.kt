package app.navigation2

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.jalnenex.idioms.ActionDirections
import com.jalnenex.idioms.common.navigation.NavDestination
import journey.JourneyRepeatParams

/**
 * Sends the course type by enum name, so renaming a constant changes the value the item screen
 * receives.
 */
internal class ItemNavigator(
    params: JourneyRepeatParams,
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = ActionDirections.item(
        params.courseType.name,
        params.courseId
    )
) : BaseNavigator(controller)
