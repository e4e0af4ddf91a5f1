package app.navigation3

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.navigation2.BaseNavigator
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.games.puzzle.presentation.finish.FinishFragmentDirections
import loop.control.FinishParams

/**
 * The default direction comes from the puzzle FinishFragmentDirections.quizGameAction with gameId,
 * levelId and openReason, read once at construction.
 */
class PuzzleFinishNavDirection(
    params: FinishParams,
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = FinishFragmentDirections
        .quizGameAction(params.gameId, params.levelId, params.openReason)
) : BaseNavigator(controller)
