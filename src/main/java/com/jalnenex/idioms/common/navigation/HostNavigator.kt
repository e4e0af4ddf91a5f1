/*
 * Declares a navigator that is bound to a host activity and reaches its NavController through a
 * supplied function.
 */
package com.jalnenex.idioms.common.navigation

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController

interface HostNavigator : Navigator {
    /**
     * The NavController is passed as a function rather than a value; navigationHandler may be
     * null.
     */
    fun attachHost(
        activity: AppCompatActivity,
        navControllerProvider: () -> NavController,
        navigationHandler: NavigationListener?
    )
}
