package app.navigation3

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.navigation.GraphActions
import app.navigation2.BaseNavigator
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.games_common.domain.entity.GameParams

/**
 * The default direction opens the hidden gem graph for params.gameId; only gameId is read, and
 * params is not stored.
 */
class EntityNavDirection(
    params: GameParams,
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = GraphActions.toHiddenGemGraphAction(params.gameId)
) : BaseNavigator(controller)
