package app.navigation2

import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import timber.log.Timber

abstract class BaseNavigator(
    private val controller: NavController
) : Navigator {

    open val pendingCommand: FragmentNavigator.Extras? = null

    /**
     * Returns false instead of throwing when the controller rejects the direction, and the error
     * is logged.
     */
    override fun navigate(): Boolean {
        return try {
            // Extras, when present, are passed along; otherwise a plain navigate is used.
            pendingCommand?.let { command ->
                controller.navigate(direction, command)
            } ?: run {
                controller.navigate(direction)
            }

            true
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
            false
        }
    }

}
