package app.navigation3

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.navigation.MatchActions
import app.navigation2.BaseNavigator
import com.jalnenex.idioms.common.navigation.NavDestination

/**
 * The default comes from MatchActions.retryDirections(), evaluated once. Callers may pass another
 * direction instead.
 */
class BaseRetryDestination(
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    private val direction: NavDirections = MatchActions.retryDirections(),
) : BaseNavigator(controller) {

    /**
     * Returns that same instance each time.
     */
    override fun directions(): NavDirections? = direction
}
