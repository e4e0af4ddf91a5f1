package app.navigation3

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.navigation.GraphActions
import app.navigation2.BaseNavigator
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.games_common.domain.entity.GameParams

/**
 * The default is the game graph action with params.gameId, read once. A caller-supplied
 * direction skips params entirely.
 */
class EntityResultDestination(
    params: GameParams,
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = GraphActions.toMillionaireGraphAction(params.gameId),
) : BaseNavigator(controller) {

    /**
     * Never null here, despite the nullable override type.
     */
    override fun directions(): NavDirections? = direction

}
