package app.navigation2

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.jalnenex.idioms.ActionDirections
import com.jalnenex.idioms.common.navigation.NavDestination
import params.JourneyRepeatParams

/**
 * Sends the repeat content type by enum name, so renaming a constant changes the value the repeat
 * screen receives.
 */
internal class ItemNavigator(
    params: JourneyRepeatParams,
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = ActionDirections.toJourneyLearnRepeat(
        repeatContentType = params.repeatContentType.name,
        idiomIds = params.idiomIds
    )
) : BaseNavigator(controller)
