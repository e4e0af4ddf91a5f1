package app.navigation3

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.navigation2.BaseNavigator
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.games.puzzle.presentation.finish.FinishFragmentDirections
import loop.control.FinishParams

/**
 * The puzzle game of a level: the puzzle graph's action to the game, with gameId, levelId and
 * openReason, built once at construction.
 */
class FinishParamsNavDirection(
    params: FinishParams,
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = FinishFragmentDirections
        .quizGameAction(params.gameId, params.levelId, params.openReason)
) : BaseNavigator(controller)
