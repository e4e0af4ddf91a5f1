/*
 * A subclass supplies NavDirections through direction or directions(), and navigate() runs them on
 * the NavController. It adds FragmentNavigator extras when pendingCommand is set and stores the
 * outcome in isNavigated.
 */
package app.navigation2

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.FragmentNavigator
import timber.log.Timber

abstract class BaseNavigator(
    private val controller: NavController
) : Navigator {

    open val pendingCommand: FragmentNavigator.Extras? = null

    /** The direction this route navigates: the one a subclass states, else [directions]. */
    open val direction: NavDirections?
        get() = directions()

    open fun directions(): NavDirections? = null

    final override var isNavigated: Boolean = false
        private set

    override fun navigate(): Boolean {
        // A null direction returns false without touching isNavigated, which keeps any earlier
        // result.
        val direction = direction ?: return false
        isNavigated = try {
            pendingCommand?.let { command ->
                controller.navigate(direction, command)
            } ?: run {
                controller.navigate(direction)
            }

            true
        } catch (e: IllegalArgumentException) {
            // An IllegalArgumentException from the controller is logged and becomes false.
            Timber.e(e)
            false
        }
        return isNavigated
    }

}
