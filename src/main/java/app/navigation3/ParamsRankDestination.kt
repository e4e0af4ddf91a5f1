package app.navigation3

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.navigation.MillionaireActions
import app.navigation2.BaseNavigator
import com.jalnenex.idioms.common.navigation.NavDestination
import loop.control.FinishParams

/**
 * gameId, levelId and openReason all go into the default, in that order, evaluated once at
 * construction.
 */
class ParamsRankDestination(
    params: FinishParams,
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = MillionaireActions.toMillionaireGameFragment(params.gameId, params.levelId, params.openReason),
) : BaseNavigator(controller) {

    /**
     * Returns the direction stored at construction.
     */
    override fun directions(): NavDirections? = direction
}
