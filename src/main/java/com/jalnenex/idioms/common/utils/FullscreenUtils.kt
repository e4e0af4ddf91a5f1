/*
 * Hides system bars by assigning decor-view visibility flags. setImmersiveMode hides both bars and
 * lays content out behind them, while hideNavigationBar hides only the navigation bar.
 */
package com.jalnenex.idioms.common.utils

import android.app.Activity
import android.view.View
import android.view.Window

fun Activity.setImmersiveMode() {
    window.decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
}

fun Window.hideNavigationBar() {
    // The assignment replaces earlier flags, so any fullscreen flags set before are cleared.
    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
}
