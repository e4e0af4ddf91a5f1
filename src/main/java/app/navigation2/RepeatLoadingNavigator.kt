package app.navigation2

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.journey_main.presentation.loading.repeat.JourneyRepeatLoadingDialogFragmentDirections
import params.JourneyRepeatParams

/**
 * Sends the repeat content type by enum name and then the idiom ids; params only feeds the default
 * direction.
 */
internal class RepeatLoadingNavigator(
    params: JourneyRepeatParams,
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = JourneyRepeatLoadingDialogFragmentDirections.actionJourneyRepeatLoadingDialogFragmentToJourneyLearnRepeatFragment(
        params.repeatContentType.name,
        params.idiomIds
    )
) : BaseNavigator(controller)
