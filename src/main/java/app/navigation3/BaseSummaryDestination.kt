package app.navigation3

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.navigation.MatchActions
import app.navigation2.BaseNavigator
import com.jalnenex.idioms.common.navigation.NavDestination

/**
 * No params are needed. The default comes once from MatchActions.summaryDirections() when the
 * instance is built.
 */
class BaseSummaryDestination(
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    private val direction: NavDirections = MatchActions.summaryDirections(),
) : BaseNavigator(controller) {

    /**
     * Returns the stored direction unchanged on every call.
     */
    override fun directions(): NavDirections? = direction
}
