package app.navigation2

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.journey_main.presentation.loading.repeat.JourneyRepeatLoadingDialogFragmentDirections
import journey.JourneyRepeatParams

/**
 * Sends the course type by enum name and then the course id; params only feeds the default
 * direction.
 */
internal class RepeatLoadingNavigator(
    params: JourneyRepeatParams,
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = JourneyRepeatLoadingDialogFragmentDirections.repeatLoading(
        params.courseType.name,
        params.courseId
    )
) : BaseNavigator(controller)
