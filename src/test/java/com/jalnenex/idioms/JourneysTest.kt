package com.jalnenex.idioms

import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.courses.model.JourneyItem
import com.google.android.material.chip.Chip
import com.jalnenex.idioms.courses_common.domain.enities.JourneyState
import contentserver.ContentServer
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** The journey tab, from the app's own start: list, unlock, loading, learning, finish, repeat. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class JourneysTest {
    private lateinit var server: ContentServer
    private val robot = AppRobot()
    private val user = Learner(robot)

    @Before fun start() {
        server = AppRobot.startContentServer()
        // Onboarding passed, stored as OnboardingPreferences stores it.
        AppRobot.prefs("ob_preferences").edit().putBoolean("ob_passed", true).commit()
        AppRobot.freshCompose()
    }
    @After fun stop() { robot.close(); server.stop() }

    /** After onboarding, a start lands on the journey tab (the main graph's start destination). */
    @Test
    fun startAfterOnboardingOpensJourneyTab() {
        robot.launch()
        robot.waitFor("JOURNEY_MAIN")
        assertTrue(robot.texts().toString(), robot.shows("Journeys"))
    }

    /**
     * The first journey, whose media is missing, goes through the loading dialog to
     * learning; learnt to its end it shows the finish screen (week strip, its idioms with their
     * rates) and stores rates and occurrence; "Next journey" asks to unlock the locked second one.
     */
    @Test
    fun firstJourneyLoadsLearnsToItsFinishAndNextAsksToUnlock() {
        robot.launch().waitFor("JOURNEY_MAIN")
        user.waitShows("Animals")
        File(robot.app.getExternalFilesDir(null), "speech/idiom/idiom_101.wav").delete()
        val visited = robot.destinationsFromNow()
        user.click("Animals")
        robot.waitUntil("the learn screen") { "JOURNEY_LEARN" in visited }
        assertTrue(visited.toString(), visited.indexOf("JOURNEY_LOADING") in 0 until visited.indexOf("JOURNEY_LEARN"))
        user.learnToTheEnd()
        robot.waitFor("JOURNEY_FINISH")
        assertTrue(robot.shows("Journey complete!"))
        user.waitShows("Let the cat out of the bag")
        for (day in listOf("mon", "tue", "wed", "thu", "fri", "sat", "sun")) assertTrue(day, robot.texts().contains(day))
        val rates = user.rates("101", "102", "103")
        assertTrue(rates.toString(), rates.values.all { it in 1..4 })
        assertTrue(robot.shows("${rates.getValue("103") * 25}% A little bird told me"))
        user.db().rawQuery("SELECT journey_occurrence FROM journey_occurrence WHERE journey_id='1001'", null).use {
            assertTrue(it.moveToFirst()); assertEquals(1, it.getInt(0))
        }
        user.click("Next journey")
        robot.waitFor("JOURNEY_UNLOCK")
        assertTrue(robot.shows("This journey is locked"))
    }

    /**
     * A locked journey opens the unlock popup; the rewarded ad fails to load here, so the
     * popup stays and, closed, leaves the journey locked; "Unlock all" leads to the paywall.
     */
    @Test
    fun lockedJourneyShowsTheUnlockPopupAndStaysLocked() {
        robot.launch().waitFor("JOURNEY_MAIN")
        user.waitShows("Food")
        user.click("Food").let { robot.waitFor("JOURNEY_UNLOCK") }
        user.click("Watch a video")
        robot.idle(6500)
        assertEquals("JOURNEY_UNLOCK", robot.label)
        robot.clickId(R.id.journey_unlock_close)
        robot.waitFor("JOURNEY_MAIN")
        assertEquals(JourneyState.LOCKED, journeys().first { it.title == "Food" }.state)
        user.click("Food").let { robot.waitFor("JOURNEY_UNLOCK") }
        user.click("Unlock all")
        robot.waitFor("COURSES_UNLOCK")
    }

    /**
     * The journey state rules (IdiomJourneyRepository) as the list shows them: without premium
     * every journey after the first is locked, progress or not; with premium the journeys up to
     * the last one with progress are passed, the next one open, the rest locked, and a tap on a
     * journey locked by progress opens nothing. Rows alternate one and two journeys.
     */
    @Test
    fun journeyStatesFollowProgressAndPremium() {
        robot.launch().waitFor("JOURNEY_MAIN")
        user.waitShows("Animals")
        val rows = rows()
        assertEquals(listOf(listOf("Animals"), listOf("Food", "Body")), rows.map { r -> r.map { it.title } })
        assertEquals(listOf(JourneyState.NONE, JourneyState.LOCKED, JourneyState.LOCKED), rows.flatten().map { it.state })

        // progress in the first two journeys, no premium: still locked after the first
        user.db().execSQL("INSERT OR REPLACE INTO idiom_learning_rate (idiom_id, learning_rate, repeat_count) VALUES ('101', 4, 1), ('104', 4, 1)")
        assertEquals(listOf(JourneyState.PASSED, JourneyState.LOCKED, JourneyState.LOCKED), reloaded())

        AppRobot.prefs("app_preferences").edit().putBoolean("is_premium", true).commit()
        assertEquals(listOf(JourneyState.PASSED, JourneyState.PASSED, JourneyState.NONE), reloaded())

        user.db().execSQL("DELETE FROM idiom_learning_rate WHERE idiom_id='104'")
        val states = reloaded()
        assertEquals(listOf(JourneyState.PASSED, JourneyState.NONE, JourneyState.LOCKED), states)
        // a journey's result: its idioms' average rate (4 / 3 idioms = 1) in percent of 4
        assertEquals(25, journeys().first().result)
        user.click("Body")
        assertEquals("JOURNEY_MAIN", robot.label)

        // Five journeys make the rows a | b c | d | e: the last one is shown too.
        user.db().execSQL("INSERT INTO journey_db SELECT id || '0', color, journey_order + 10, picture, title || ' 2', language FROM journey_db WHERE title IN ('Animals', 'Food')")
        reloaded()
        assertEquals(listOf(listOf("Animals"), listOf("Food", "Body"), listOf("Animals 2"), listOf("Food 2")), rows().map { r -> r.map { it.title } })
    }

    /** A repeat of the favourites loads, learns their idioms and ends on the repeat finish, results stored. */
    @Test
    fun repeatOfFavouritesRunsToItsFinish() {
        robot.launch().waitFor("JOURNEY_MAIN")
        user.waitShows("Animals")
        user.db().execSQL("INSERT OR REPLACE INTO idiom_learning_rate (idiom_id, learning_rate, repeat_count) VALUES ('101', 1, 1), ('5', 1, 1)")
        user.db().execSQL("INSERT OR REPLACE INTO favorite_idiom (idiom_id, favorite) VALUES ('101', 1), ('5', 1)")
        robot.clickId(R.id.myIdiomsMainFragment)
        robot.waitFor("MY_IDIOMS")
        robot.clickId(R.id.favorite_button)
        robot.waitFor("MY_IDIOMS_FAVORITE")
        user.waitShows("Let the cat out of the bag")
        user.click("Repeat")
        user.learnToTheEnd()
        robot.waitFor("JOURNEY_REPEAT_FINISH")
        user.waitShows("Get the ball rolling")
        assertTrue(robot.shows("Let the cat out of the bag"))
        assertFalse(robot.shows("Next journey"))
        val rates = user.rates("101", "5")
        assertTrue(rates.toString(), rates.values.any { it > 1 })
        user.click("Home")
        robot.waitFor("MY_IDIOMS_FAVORITE")
    }

    private fun journeyFragment(): Fragment = robot.activity.supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.first { it.javaClass.simpleName == "JourneyFragment" }

    /** The rows the journey list shows, as its view model holds them. */
    @Suppress("UNCHECKED_CAST")
    private fun rows(): List<List<JourneyItem>> {
        val f = journeyFragment()
        val vm = (f.javaClass.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }.get(f) as Lazy<*>).value!!
        return (vm.javaClass.getMethod("getJourneys").invoke(vm) as MutableStateFlow<List<List<JourneyItem>>>).value
    }

    private fun journeys() = rows().flatten()

    /** Leaves the tab and comes back, which loads the journeys anew. */
    private fun reloaded(): List<JourneyState> {
        robot.clickId(R.id.coursesFragment)
        robot.waitFor("COURSES")
        robot.clickId(R.id.journey_graph)
        robot.waitFor("JOURNEY_MAIN")
        robot.idle(1000)
        return journeys().map { it.state }
    }

    /**
     * A user of the learn screens: answers the pager's current mechanic page as a user would (the
     * right answer, known from the bundled content), and reads the screen after Compose has laid
     * out what changed (Robolectric draws no frames, so pending Compose layouts are run here).
     */
    internal class Learner(private val robot: AppRobot) {
        /** The objects of the bundled content that have this key (exercises, idioms). */
        private fun content(key: String): List<JSONObject> {
            fun walk(o: Any?): List<JSONObject> = when (o) {
                is JSONObject -> (if (o.has(key)) listOf(o) else emptyList()) + o.keys().asSequence().toList().flatMap { walk(o.get(it)) }
                is JSONArray -> (0 until o.length()).flatMap { walk(o.get(it)) }
                else -> emptyList()
            }
            return listOf("journeys", "courses").flatMap { walk(JSONObject(File("../../src/main/assets/data/$it.json").readText())) }
        }
        private val exercises: List<JSONObject> by lazy { content("exercise_type") }
        private val meanings: Map<String, String> by lazy {
            content("descriptiontext").associate { it.getString("idiom").lowercase() to it.getString("descriptiontext") }
        }
        private fun JSONObject.variants() = getJSONArray("variants").let { v -> (0 until v.length()).map { v.getString(it) } }
        private val rightOnes: Set<String> by lazy {
            exercises.flatMap { it.variants() }.filter { it.startsWith("!") }.map { it.substring(1) }.toSet()
        }
        private val puzzles: List<List<String>> by lazy {
            exercises.filter { it.getString("exercise_type") == "puzzle" }.map { it.variants() }
        }

        fun db(): SQLiteDatabase = robot.app.openOrCreateDatabase("idioms_db", 0, null)

        /** The stored learning rates of these idioms. */
        fun rates(vararg ids: String): Map<String, Int> = ids.associateWith { id ->
            db().rawQuery("SELECT learning_rate FROM idiom_learning_rate WHERE idiom_id=?", arrayOf(id)).use { if (it.moveToFirst()) it.getInt(0) else 0 }
        }

        @Suppress("UNCHECKED_CAST")
        private fun windows(): List<View> {
            val g = Class.forName("android.view.WindowManagerGlobal")
            val global = g.getMethod("getInstance").invoke(null)
            return (g.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList()
        }

        /** The Compose roots of every window. */
        fun composeRoots(): List<ViewRootForTest> = windows().flatMap { robot.views(it) }.filterIsInstance<ViewRootForTest>()

        /** Sends the state changes to Compose and runs the Compose layouts that wait for a frame. */
        fun settle() {
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            robot.idle(50)
            composeRoots().forEach { it.javaClass.getMethod("measureAndLayout").invoke(it) }
        }

        fun click(text: String): AppRobot { settle(); robot.click(text); settle(); return robot }

        fun waitShows(text: String) = robot.waitUntil("\"$text\"") { settle(); robot.shows(text) }

        private fun learnFragment(): Fragment? = robot.activity.supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }
            .firstOrNull { it.view?.findViewById<ViewPager2>(com.jalnenex.idioms.learnmech_main.R.id.viewPager) != null }

        /** Answers the current page: the right answer where one is known, then Check / Next. */
        private fun answerPage(host: Fragment) {
            val pager = host.requireView().findViewById<ViewPager2>(com.jalnenex.idioms.learnmech_main.R.id.viewPager)
            val page = host.childFragmentManager.findFragmentByTag("f${pager.currentItem}")?.view ?: return
            val texts = robot.views(page).filter { it.isShown }.filterIsInstance<TextView>()
            fun button(s: String) = texts.firstOrNull { it.text.toString() == s && it.isClickable }
            val next = button("Next") ?: button("Check")
            if (next != null) return robot.tap(next)
            val variant = texts.firstOrNull { it.id == com.jalnenex.idioms.mechanic_truefalse.R.id.variantText }
            if (variant != null) return robot.tap(button(if (variant.text.toString() in rightOnes) "True" else "False") ?: return)
            val chips = texts.filterIsInstance<Chip>()
            if (chips.isNotEmpty()) {
                // the answer line: the word slots on the page's root, filled in order
                val line = robot.views(page).filter { it.parent == page && it is TextView && it !is android.widget.Button && it.hasOnClickListeners() }
                val filled = line.count { (it as TextView).text.isNotBlank() }
                val words = puzzles.first { p -> p.size == line.size && chips.all { c -> c.text.toString() in p } }
                return robot.tap(chips.firstOrNull { it.text.toString() == words[filled] } ?: chips.first())
            }
            // a quiz: the meaning of the idiom it asks about
            val meaning = texts.firstNotNullOfOrNull { meanings[it.text.toString().lowercase()] }
            texts.firstOrNull { it.text.toString() == meaning }?.let { return robot.tap(it) }
            texts.firstOrNull { it.text.toString() in rightOnes }?.let { robot.tap(it) }
        }

        /**
         * Waits for the learn screen, learns every page (the mute alert answered) until it is
         * left, and turns down the review prompt that may follow.
         */
        fun learnToTheEnd() {
            robot.waitUntil("the learn screen") { learnFragment() != null }
            var steps = 0
            while (steps++ < 150) {
                if (robot.label == "LESSON_MECH_NO_VOLUME_ALERT") { robot.click("OK"); continue }
                val host = learnFragment()
                if (host == null) {
                    robot.idle(500)
                    if (robot.label == "REVIEW_DIALOG") robot.click("Not now")
                    return
                }
                answerPage(host)
                robot.idle(200)
            }
            throw AssertionError("the learn screen did not end")
        }
    }
}
