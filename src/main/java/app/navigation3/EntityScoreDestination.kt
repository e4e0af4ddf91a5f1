/*
 * Points the navigator at the its-a-match graph action built from params.gameId when no direction
 * is supplied.
 */
package app.navigation3

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.navigation.GraphActions
import app.navigation2.BaseNavigator
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.games_common.domain.entity.GameParams

/**
 * params is not kept as a property; it is read only while the default direction is evaluated.
 */
class EntityScoreDestination(
    params: GameParams,
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = GraphActions.toItsAMatchGraphAction(params.gameId),
) : BaseNavigator(controller) {

    /**
     * Returns that construction-time direction.
     */
    override fun directions(): NavDirections? = direction

}
