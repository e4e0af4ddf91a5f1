package app.navigation3

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.navigation2.BaseNavigator
import com.jalnenex.games.games_millionaire.presentation.finish.FinishNavDirections
import com.jalnenex.idioms.common.navigation.NavDestination
import loop.control.FinishParams

/**
 * The default direction comes from the millionaire FinishNavDirections.actionToQuizGame with gameId,
 * levelId and openReason, read once at construction.
 */
class MillionaireFinishNavDirection(
    params: FinishParams,
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = FinishNavDirections
        .actionToQuizGame(params.gameId, params.levelId, params.openReason)
) : BaseNavigator(controller)
