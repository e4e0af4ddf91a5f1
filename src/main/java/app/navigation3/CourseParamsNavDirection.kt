package app.navigation3

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.navigation.GemActions
import app.navigation2.BaseNavigator
import com.jalnenex.idioms.common.navigation.NavDestination
import loop.control.FinishParams

/**
 * The default direction calls GemActions.toGemFragment with gameId, levelId and openReason; params
 * is only read at construction.
 */
class CourseParamsNavDirection(
    params: FinishParams,
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = GemActions
        .toGemFragment(params.gameId, params.levelId, params.openReason)
) : BaseNavigator(controller)
