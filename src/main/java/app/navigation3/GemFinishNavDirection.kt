package app.navigation3

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.navigation2.BaseNavigator
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.games.gem.presentation.finish.LevelFinishDirections
import loop.control.FinishParams

/**
 * LevelFinishDirections here is the gem presentation one; the default uses gameId, levelId and
 * openReason.
 */
class GemFinishNavDirection(
    params: FinishParams,
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = LevelFinishDirections
        .toGemGameAction(params.gameId, params.levelId, params.openReason)
) : BaseNavigator(controller)
