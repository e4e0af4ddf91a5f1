/*
 * Shows the main bottom navigation view only on tab-root screens, reacting to each navigation
 * event through a weak reference to the activity.
 */
package com.jalnenex.idioms.navigation

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.jalnenex.idioms.R
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.common.navigation.NavigationListener
import com.jalnenex.idioms.presentation.MainActivity
import java.lang.ref.WeakReference

class IdiomsScreenChangeListener(activity: MainActivity): NavigationListener {
    private val activityRef = WeakReference<AppCompatActivity>(activity)

    private fun handleNavViewVisibility(view: View?, screen: NavDestination) {
        val activity = activityRef.get()?:return
        // The change waits until the activity is resumed, and nothing happens if the activity or
        // view is gone. Example: a tab root makes bnv_main visible, while any other screen sets it
        // GONE.
        activity.lifecycleScope.launchWhenResumed {
            view?.isVisible = screen.isTabRoot()
        }
    }

    override fun onNavigate(screen: NavDestination) {
        handleNavViewVisibility(
            activityRef.get()?.findViewById(R.id.bnv_main),
            screen
        )
    }
}
