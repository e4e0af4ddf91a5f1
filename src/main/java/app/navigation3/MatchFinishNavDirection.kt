package app.navigation3

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.navigation2.BaseNavigator
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.games_match.presentation.finish.MatchLevelFinishFragmentDirections
import loop.control.FinishParams

/**
 * The default direction comes from MatchLevelFinishFragmentDirections.finish with gameId, levelId
 * and result, read once at construction.
 */
class MatchFinishNavDirection(
    params: FinishParams,
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = MatchLevelFinishFragmentDirections
        .finish(params.gameId, params.levelId, params.result)
) : BaseNavigator(controller)
