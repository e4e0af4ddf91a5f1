package app.navigation3

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.navigation.MatchActions
import app.navigation2.BaseNavigator
import com.jalnenex.idioms.common.navigation.NavDestination
import loop.control.FinishParams

/**
 * The default direction captures gameId, levelId and openReason once. If a direction is passed
 * explicitly, params goes unused.
 */
class ResultFinishDestination(
    params: FinishParams,
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = MatchActions.toMatchGameFragment(params.gameId, params.levelId, params.openReason),
) : BaseNavigator(controller) {

    /**
     * Returns the same NavDirections instance on each call, and never null from this class.
     */
    override fun directions(): NavDirections? = direction
}
