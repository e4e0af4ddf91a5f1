package com.jalnenex.idioms

import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J4-J6: the journey tab. */
@RunWith(RobolectricTestRunner::class)
class JourneysTest {
    private lateinit var server: ContentServer
    private val robot = AppRobot()

    @Before fun start() {
        server = AppRobot.startContentServer()
        // Onboarding passed, stored as OnboardingPreferences stores it.
        AppRobot.prefs("ob_preferences").edit().putBoolean("ob_passed", true).commit()
    }
    @After fun stop() { robot.close(); server.stop() }

    /** After onboarding, a start lands on the journey tab (the main graph's start destination). */
    @Test
    fun startAfterOnboardingOpensJourneyTab() {
        robot.launch()
        robot.waitFor("JOURNEY_MAIN")
        assertTrue(robot.texts().toString(), robot.shows("Journeys"))
    }
}
