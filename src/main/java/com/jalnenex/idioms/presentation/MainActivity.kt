/*
 * Hosts the app's screens. It inflates the main layout and gives the injected Navigator this
 * activity, a screen-change listener and a way to reach the NavController. It then registers the
 * injected lifecycle observer and links the bottom navigation bar to the same NavController. The
 * NavController is looked up through navControllerProvider each time rather than stored, and
 * immersive mode is reapplied whenever the window regains focus.
 */
package com.jalnenex.idioms.presentation

import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.jalnenex.billing.core.BillingMarker
import com.jalnenex.idioms.R
import com.jalnenex.idioms.common.navigation.HostNavigator
import com.jalnenex.idioms.common.navigation.NavigationListener
import com.jalnenex.idioms.common.navigation.Navigator
import com.jalnenex.idioms.common.utils.setImmersiveMode
import com.jalnenex.idioms.navigation.IdiomsScreenChangeListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ActivityMainBinding
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : MainActivityBase(), BillingMarker {

    private lateinit var binding: ActivityMainBinding

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var lifecycleEventObserver: LifecycleEventObserver

    private val navigationHandler: NavigationListener = IdiomsScreenChangeListener(this)

    /**
     * A lambda, so the NavHostFragment is found only when called; called before the layout holding
     * nav_host_fragment is set, findFragmentById gives null and the cast throws.
     */
    private val navControllerProvider = {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHostFragment.findNavController()
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        binding = ActivityMainBinding.inflate(layoutInflater)
        // The layout must be in place before setupBottomNavigation calls navControllerProvider,
        // and the injected navigator must be a HostNavigator or the cast below throws.
        setContentView(binding.root)

        (navigator as HostNavigator).attachHost(
            activity = this,
            navigationHandler = navigationHandler,
            navControllerProvider = navControllerProvider
        )

        lifecycle.addObserver(lifecycleEventObserver)

        with(binding.bottomNavigationView) {
            setupBottomNavigation(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        lifecycle.removeObserver(lifecycleEventObserver)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        if (hasFocus) {
            setImmersiveMode()
        }
    }

    private fun setupBottomNavigation(bottomNavigationView: BottomNavigationView) {
        // A null tint list shows item icons in their own colours instead of tinting them.
        bottomNavigationView.itemIconTintList = null
        // Clearing the listener drops the bar's own inset handling, so it adds no padding for the
        // system bars.
        bottomNavigationView.setOnApplyWindowInsetsListener(null)
        // Uses the same provider that was given to the navigator.
        BottomNavigationHelper.setupWithNavController(bottomNavigationView, navControllerProvider())
    }
}
