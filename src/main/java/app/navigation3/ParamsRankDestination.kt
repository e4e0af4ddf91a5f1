package app.navigation3

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.navigation.MillionaireActions
import app.navigation2.BaseNavigator
import com.jalnenex.idioms.common.navigation.NavDestination
import loop.control.FinishParams

/**
 * gameId, levelId and levelName all go into the default, in that order, evaluated once at
 * construction.
 */
class ParamsRankDestination(
    params: FinishParams,
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    private val direction: NavDirections = MillionaireActions.paramsRankDirections(params.gameId, params.levelId, params.levelName),
) : BaseNavigator(controller) {

    /**
     * Returns the direction stored at construction.
     */
    override fun directions(): NavDirections? = direction
}
