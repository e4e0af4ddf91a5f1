package com.jalnenex.idioms

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The my-idioms tab (learned idioms with their rates), favourites and the info sheet. */
@RunWith(RobolectricTestRunner::class)
class MyIdiomsTest {
    private lateinit var server: ContentServer
    private val robot = AppRobot()
    private val user = JourneysTest.Learner(robot)

    @Before fun start() {
        server = AppRobot.startContentServer()
        // Onboarding passed, stored as OnboardingPreferences stores it.
        AppRobot.prefs("ob_preferences").edit().putBoolean("ob_passed", true).commit()
        AppRobot.freshCompose()
    }
    @After fun stop() { robot.close(); server.stop() }

    /**
     * With nothing learned the tab shows its empty content, whose button leads to the journeys;
     * after the first journey's lesson the tab lists its idioms under their letters, each with
     * its stored rate, and offers a repeat.
     */
    @Test
    fun idiomsLearnedInALessonAreListedWithTheirRates() {
        robot.launch().waitFor("JOURNEY_MAIN")
        robot.clickId(R.id.myIdiomsMainFragment).waitFor("MY_IDIOMS")
        user.waitShows("You have no idioms yet")
        user.click("Start a journey")
        robot.waitFor("JOURNEY_MAIN")
        user.waitShows("Animals")
        user.click("Animals")
        user.learnToTheEnd()
        robot.waitFor("JOURNEY_FINISH")
        robot.back().waitFor("JOURNEY_MAIN")
        robot.clickId(R.id.myIdiomsMainFragment).waitFor("MY_IDIOMS")
        user.waitShows("Let the cat out of the bag")
        val rates = user.rates("101", "102", "103")
        assertTrue(rates.toString(), rates.values.all { it > 0 })
        val texts = robot.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf(
            "A", "${rates.getValue("103") * 25}% A little bird told me",
            "L", "${rates.getValue("101") * 25}% Let the cat out of the bag",
            "T", "Repeat")))
        assertFalse(robot.shows("You have no idioms yet"))
    }

    /**
     * Only idioms with a rate above 0 are listed, course and journey ones alike; a card shows its
     * example; marking one favourite in it puts it under favourites, unmarking it there empties them; the info
     * button opens the info sheet, which closes.
     */
    @Test
    fun favouriteToggleFillsAndEmptiesFavouritesAndInfoSheetOpens() {
        robot.launch().waitFor("JOURNEY_MAIN")
        user.waitShows("Animals")
        user.db().execSQL("INSERT OR REPLACE INTO idiom_learning_rate (idiom_id, learning_rate, repeat_count) VALUES ('101', 3, 1), ('5', 2, 1), ('102', 0, 1)")
        robot.clickId(R.id.myIdiomsMainFragment).waitFor("MY_IDIOMS")
        user.waitShows("Let the cat out of the bag")
        val texts = robot.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("G", "50% Get the ball rolling", "L", "75% Let the cat out of the bag")))
        assertFalse(robot.shows("elephant"))

        user.click("Let the cat out of the bag")
        user.waitShows("Meaning")
        // The example, its idiom marked in the content, shows whole and without the marks.
        assertTrue(robot.texts().toString(), robot.shows("Tom let the cat out of the bag about the party.") && !robot.shows("<i>"))
        clickIcon(FAVOURITE)
        robot.waitUntil("favourite stored") { favourite("101") }
        assertFalse(favourite("5"))

        robot.clickId(R.id.favorite_button).waitFor("MY_IDIOMS_FAVORITE")
        user.waitShows("Let the cat out of the bag")
        assertFalse(robot.shows("Get the ball rolling"))
        user.click("Let the cat out of the bag")
        user.waitShows("Meaning")
        clickIcon(FAVOURITE)
        robot.waitUntil("favourite removed") { !favourite("101") }
        user.waitShows("to your favourites")
        assertFalse(robot.shows("Let the cat out of the bag"))

        robot.back().waitFor("MY_IDIOMS")
        robot.clickId(R.id.modal_button).waitFor("MY_IDIOMS_MODAL")
        assertTrue(robot.shows("Here are the idioms you have learned"))
        robot.clickId(R.id.close_button).waitFor("MY_IDIOMS")
        assertEquals("MY_IDIOMS", robot.label)
    }

    private fun favourite(id: String) =
        user.db().rawQuery("SELECT favorite FROM favorite_idiom WHERE idiom_id=?", arrayOf(id)).use { it.moveToFirst() && it.getInt(0) == 1 }

    /** Clicks the [index]th clickable Compose node that has no text (the idiom card's icons). */
    private fun clickIcon(index: Int) {
        user.settle()
        val icons = user.composeRoots().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null }
        icons[index].config[SemanticsActions.OnClick].action!!.invoke()
        robot.idle()
        user.settle()
    }

    private companion object {
        /** The idiom card's icons: copy, then favourite. */
        const val FAVOURITE = 1
    }
}
