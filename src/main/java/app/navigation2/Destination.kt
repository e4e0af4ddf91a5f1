package app.navigation2

/**
 * A route that AppRouter picked: [navigate] performs it on the NavController, [isNavigated] tells
 * whether it went through (false until navigated, or when the controller rejected it).
 */
interface Destination {
    fun navigate(): Boolean

    val isNavigated: Boolean
}

/** The supertype of the BaseNavigator routes. */
typealias Navigator = Destination

/** No route (the NavController is gone): navigating does nothing. */
class NoRouteDestination : Destination {
    override fun navigate(): Boolean = false

    override val isNavigated: Boolean
        get() = false
}
