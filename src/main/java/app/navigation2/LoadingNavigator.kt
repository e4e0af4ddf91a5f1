package app.navigation2

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.jalnenex.idioms.ActionDirections
import com.jalnenex.idioms.common.navigation.NavDestination
import journey.JourneyRepeatParams

/**
 * The course id comes first and the course type name second; params is used only for the default
 * direction.
 */
internal class LoadingNavigator(
    params: JourneyRepeatParams,
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = ActionDirections.loading(
        params.courseId,
        params.courseType.name,
    )
) : BaseNavigator(controller)
