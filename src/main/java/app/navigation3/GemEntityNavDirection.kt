/*
 * Hands controller to BaseNavigator and, unless a direction is passed in, builds the gem
 * LevelFinishDirections.toGemLevelAction from params.gameId at construction; params is not kept,
 * and no other field of it is read.
 */
package app.navigation3

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.navigation2.BaseNavigator
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.games.gem.presentation.finish.LevelFinishDirections
import com.jalnenex.idioms.games_common.domain.entity.GameParams

class GemEntityNavDirection(
    params: GameParams,
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = LevelFinishDirections.toGemLevelAction(params.gameId),
) : BaseNavigator(controller)
