package com.jalnenex.idioms

import android.media.AudioManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavDestination as GraphDestination
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Every fragment, dialog and bottom sheet of the navigation graph opens with its view. */
@RunWith(RobolectricTestRunner::class)
class ScreensInflateTest {
    private lateinit var server: ContentServer
    private val robot = AppRobot()

    @Before fun start() {
        server = AppRobot.startContentServer()
        AppRobot.prefs("ob_preferences").edit().putBoolean("ob_passed", true).commit()
    }
    @After fun stop() { robot.close(); server.stop() }

    private fun GraphDestination.all(): List<GraphDestination> =
        (this as? NavGraph)?.toList()?.flatMap { it.all() } ?: listOf(this)

    @Test
    fun everyDestinationOfTheGraphOpensItsView() {
        robot.app.getSystemService(AudioManager::class.java).setStreamVolume(AudioManager.STREAM_MUSIC, 10, 0)
        robot.launch().waitFor("JOURNEY_MAIN", 30_000)
        val failed = mutableListOf<String>()
        val visited = robot.destinationsFromNow()
        // the game boards open in the game tests, from their levels, with the game's own ids
        for (dest in robot.navController.graph.all().filterNot { it.label!!.endsWith("_GAME") }) {
            val label = dest.label.toString()
            visited.clear()
            // a lesson's screens get a lesson, the final test a course (the router tells them apart)
            val args = bundleOf("repeat_content_type" to "FAVORITE", "level_id" to 1, "game_id" to 1,
                if (label.contains("FINAL_TEST")) "course_id" to "1" else "lesson_id" to "11")
            try {
                // a destination of another nested graph is reached through that graph's start
                generateSequence(dest.parent) { it.parent }.toList().reversed()
                    .filter { it.id !in listOf(R.id.nav_graph, R.id.main_graph, R.id.journey_graph) }
                    .forEach { robot.navController.navigate(it.id, args); robot.idle(200) }
                if (robot.label != label) robot.navController.navigate(dest.id, args)
                robot.idle(400)
                val host = robot.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                val shown = host.childFragmentManager.fragments.lastOrNull()
                // a loading screen may have moved on to the screen it loads for
                val ok = (label in visited || robot.label == label) && shown != null &&
                    (if (shown is DialogFragment) shown.dialog != null else shown.view != null)
                if (!ok) failed += "$label: on ${robot.label}, ${shown?.javaClass?.simpleName}"
            } catch (e: Throwable) {
                failed += "$label: ${e.toString().take(300)}"
            }
            try { robot.navController.popBackStack(R.id.journeyFragment, false); robot.idle(100) } catch (e: Throwable) {}
        }
        assertEquals(emptyList<String>(), failed)
    }
}
