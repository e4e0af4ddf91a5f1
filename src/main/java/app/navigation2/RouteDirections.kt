package app.navigation2

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * The direction of a route that has no Directions class of its own: an action of the navigation
 * graph and the arguments its destination reads.
 */
internal class RouteDirections(
    private val id: Int,
    private val args: Bundle = Bundle()
) : NavDirections {
    override fun getActionId(): Int = id

    override fun getArguments(): Bundle = args

    override fun toString(): String = "RouteDirections(actionId=$id, arguments=$args)"
}
