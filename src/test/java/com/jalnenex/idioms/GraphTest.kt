/*
 * Checks the app's wiring under Robolectric: Hilt's activity view model factory, the navigation
 * graph against the NavDestination enum, and the navigator going from the splash screen to the
 * tabs. Each test starts the content server first and closes the robot and the server after it.
 * Only the navigator test marks onboarding as passed before launching, so its start goes on to the
 * journey tab.
 */
package com.jalnenex.idioms

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDestination as GraphDestination
import androidx.navigation.NavGraph
import com.jalnenex.idioms.common.navigation.NavDestination
import contentserver.ContentServer
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's Dagger graph serves every keyed view model; the navigator reaches every screen. */
@RunWith(RobolectricTestRunner::class)
class GraphTest {
    private lateinit var server: ContentServer
    private val robot = AppRobot()

    @Before fun start() { server = AppRobot.startContentServer() }
    @After fun stop() { robot.close(); server.stop() }

    /**
     * commit writes the flag synchronously, so it is stored before the launch that follows.
     */
    private fun passOnboarding() = AppRobot.prefs("ob_preferences").edit().putBoolean("ob_passed", true).commit()

    @Test
    fun everyKeyedViewModelIsCreatedThroughTheActivitysOwnFactory() {
        robot.launch()
        // The activity's Hilt entry point gives the internal factory that builds the keyed view
        // models.
        val factories = EntryPoints.get(robot.activity, DefaultViewModelFactories.ActivityEntryPoint::class.java)
            .hiltInternalFactoryFactory
        @Suppress("UNCHECKED_CAST")
        val keys = factories.javaClass.getDeclaredField("keySet").apply { isAccessible = true }
            .get(factories) as Set<String>
        assertTrue("keyed view models: $keys", keys.size >= 20)
        // Each key is loaded as a class and requested from the activity's provider under that key.
        // A wrong instance type or any throw is recorded as text, so a single assertion lists
        // every failure at once.
        val failed = keys.mapNotNull { key ->
            try {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(key) as Class<ViewModel>
                val vm = ViewModelProvider(robot.activity).get(key, cls)
                if (cls.isInstance(vm)) null else "$key -> ${vm.javaClass}"
            } catch (e: Throwable) {
                "$key: $e"
            }
        }
        assertEquals(emptyList<String>(), failed)
    }

    /**
     * Flattens a destination tree depth-first: the node itself, then, if it is a NavGraph, the
     * trees of all its children.
     */
    private fun GraphDestination.all(): List<GraphDestination> =
        listOf(this) + ((this as? NavGraph)?.toList()?.flatMap { it.all() } ?: emptyList())

    @Test
    fun everyNavDestinationHasADestinationInTheGraph() {
        robot.launch()
        val labels = robot.navController.graph.all().mapNotNull { it.label?.toString() }.toSet()
        // Every enum value except UNKNOWN needs a graph destination with the same label.
        val missing = NavDestination.values().filter { it != NavDestination.UNKNOWN && it.label !in labels }
        assertEquals(emptyList<NavDestination>(), missing)
        assertEquals(NavDestination.COURSES, NavDestination.fromString("COURSES"))
    }

    @Test
    fun navigatorDrivesFromSplashToTheTabs() {
        passOnboarding()
        robot.launch()
        assertEquals("SPLASH", robot.label)
        robot.waitFor("JOURNEY_MAIN")
        val navigator = robot.activity.navigator
        // Each tab is navigated to in turn and must become the current destination.
        for (tab in listOf(NavDestination.COURSES, NavDestination.GAMES_MAIN)) {
            navigator.navigate(tab)
            robot.waitFor(tab.label)
        }
    }
}
