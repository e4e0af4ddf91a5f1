package app.navigation3

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.navigation.MatchActions
import app.navigation2.BaseNavigator
import com.jalnenex.idioms.common.navigation.NavDestination
import loop.control.FinishParams

/**
 * The default uses only levelId and openReason. gameId from FinishParams is not passed to
 * toUnlockPopup.
 */
class ParamsResultDestination(
    params: FinishParams,
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = MatchActions.toUnlockPopup(params.levelId, params.openReason),
) : BaseNavigator(controller) {

    /**
     * Returns the direction fixed at construction.
     */
    override fun directions(): NavDirections? = direction
}
