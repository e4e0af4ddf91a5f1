package com.jalnenex.idioms

import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A first run goes from the splash, through the startup flow, to onboarding. */
@RunWith(RobolectricTestRunner::class)
class StartupFlowTest {
    private lateinit var server: ContentServer
    private val robot = AppRobot()

    @Before fun start() { server = AppRobot.startContentServer() }
    @After fun stop() { robot.close(); server.stop() }

    @Test
    fun firstRunGoesFromSplashToOnboarding() {
        robot.launch()
        assertTrue(robot.label == "SPLASH")
        // Turned while the splash shows: the startup flow runs once, so the content is fetched once.
        robot.controller.recreate()
        robot.waitFor("ONBOARDING")
        assertEquals(server.requests().toString(), 1, server.requests().count { it.startsWith("GET /courses") })
        assertTrue(robot.texts().toString(), robot.shows("idioms"))
    }
}
