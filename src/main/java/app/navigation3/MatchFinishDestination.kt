/*
 * Sends the navigator to the match level action generated for MatchLevelFinishFragment, carrying
 * params.gameId.
 */
package app.navigation3

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.navigation2.BaseNavigator
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.games_common.domain.entity.GameParams
import com.jalnenex.idioms.games_match.presentation.finish.MatchLevelFinishFragmentDirections

/**
 * params is only read while the default is computed; passing an explicit direction leaves it
 * unused.
 */
class MatchFinishDestination(
    params: GameParams,
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = MatchLevelFinishFragmentDirections.actionToMatchLevel(params.gameId),
) : BaseNavigator(controller) {

    /**
     * Returns that direction unchanged on every call.
     */
    override fun directions(): NavDirections? = direction
}
