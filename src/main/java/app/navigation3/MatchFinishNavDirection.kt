package app.navigation3

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.navigation2.BaseNavigator
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.games_match.presentation.finish.MatchLevelFinishFragmentDirections
import loop.control.FinishParams

/**
 * The default direction comes from MatchLevelFinishFragmentDirections.actionToMatchGame with gameId,
 * levelId and openReason, read once at construction.
 */
class MatchFinishNavDirection(
    params: FinishParams,
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = MatchLevelFinishFragmentDirections
        .actionToMatchGame(params.gameId, params.levelId, params.openReason)
) : BaseNavigator(controller)
