package com.jalnenex.idioms.common.navigation

import android.view.View
import kotlinx.coroutines.flow.Flow

/**
 * The app's navigation service: every ViewModel moves between screens through it.
 */
interface Navigator {

    /**
     * Goes to [screen] (null and UNKNOWN are ignored) with the route's [params] and the shared
     * element views of the transition.
     */
    fun navigate(
        screen: NavDestination?,
        params: NavigationOptions? = null,
        extras: Map<View, String>? = null
    )

    /**
     * Back: pops the current screen; a screen that is not kept on the back stack finishes the
     * activity instead (returns false then).
     */
    fun navigateBack(): Boolean

    /**
     * Hands a result to the screen below the current one (under [key]); a null value clears [key]
     * on the current screen.
     */
    fun <T> putValue(key: String, value: T?)

    /** The result under [key] handed to the current screen; [clear] removes it once read. */
    fun <T> getValue(key: String, clear: Boolean = false): T?

    /** The results handed to the current screen under [key], as they arrive. */
    fun <T> observeValue(key: String): Flow<T>

    /** The route parameters of a screen (its navigation arguments). */
    interface NavigationOptions
}
