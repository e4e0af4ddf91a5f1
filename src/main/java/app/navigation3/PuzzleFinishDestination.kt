/*
 * Targets the quiz level action from the puzzle FinishFragmentDirections, taking the game id from
 * params.
 */
package app.navigation3

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.navigation2.BaseNavigator
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.games.puzzle.presentation.finish.FinishFragmentDirections
import com.jalnenex.idioms.games_common.domain.entity.GameParams

/**
 * The default is evaluated per instance, so each navigator carries the gameId of the params it was
 * built with.
 */
class PuzzleFinishDestination(
    params: GameParams,
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = FinishFragmentDirections.quizLevelAction(params.gameId),
) : BaseNavigator(controller) {

    /**
     * Returns the stored direction; never null.
     */
    override fun directions(): NavDirections? = direction
}
