package app.navigation3

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.navigation.GraphActions
import app.navigation2.BaseNavigator
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.games_common.domain.entity.GameParams

/**
 * The default is the game graph action with params.gameId, captured once when the instance
 * is built.
 */
class EntityTimeDestination(
    params: GameParams,
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = GraphActions.toPuzzleGraphAction(params.gameId),
) : BaseNavigator(controller) {

    /**
     * Returns the stored direction, never null.
     */
    override fun directions(): NavDirections? = direction
}
