/*
 * Boots the app under Robolectric and checks its wiring. The application's component must be the
 * generated DaggerAppComponent, and its injected lateinit fields must all be set. Two MainActivity
 * instances must share one ScreenNavigator, and the nav host must start at SPLASH.
 */
package com.jalnenex.idioms

import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.jalnenex.idioms.navigation.ScreenNavigator
import com.jalnenex.idioms.presentation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The manifest's application builds the app's own DaggerAppComponent, which injects it and MainActivity. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun applicationAndMainActivityAreInjectedFromTheAppComponent() {
        val app = ApplicationProvider.getApplicationContext<IdiomsApplication>()
        assertTrue(app.generatedComponent() is AppComponent)
        // The is-check alone would pass for any AppComponent; requiring the component's class to
        // be nested in DaggerAppComponent ties it to the generated builder.
        assertEquals(DaggerAppComponent::class.java, app.generatedComponent().javaClass.enclosingClass)
        // lateinit fields throw when read before injection
        listOf(app.startSessionAnalytics, app.workerFactory, app.deepLinkChecker, app.activityProvider)

        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            assertTrue(activity.navigator is ScreenNavigator)
            // A second, separate activity: getting the very same navigator in both shows it is
            // held above activity scope.
            val other = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            assertSame("Navigator is one singleton", activity.navigator, other.navigator)
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            assertEquals("SPLASH", host.navController.currentDestination?.label)
        }
    }
}
