package app.navigation2

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.jalnenex.idioms.ActionDirections
import com.jalnenex.idioms.common.navigation.NavDestination
import params.JourneyRepeatParams

/**
 * The route to the repeat finish screen: the idiom ids first and the repeat content type name
 * second; params is used only for the default direction.
 */
internal class LoadingNavigator(
    params: JourneyRepeatParams,
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = ActionDirections.toJourneyRepeatFinishScreen(
        idiomIds = params.idiomIds,
        repeatContentType = params.repeatContentType.name,
    )
) : BaseNavigator(controller)
