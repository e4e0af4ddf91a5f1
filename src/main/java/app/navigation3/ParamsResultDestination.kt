package app.navigation3

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.navigation.MatchActions
import app.navigation2.BaseNavigator
import com.jalnenex.idioms.common.navigation.NavDestination
import loop.control.FinishParams

/**
 * The default uses only levelId and levelName. gameId from FinishParams is not passed to
 * paramsResultDirections.
 */
class ParamsResultDestination(
    params: FinishParams,
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    private val direction: NavDirections = MatchActions.paramsResultDirections(params.levelId, params.levelName),
) : BaseNavigator(controller) {

    /**
     * Returns the direction fixed at construction.
     */
    override fun directions(): NavDirections? = direction
}
