package com.jalnenex.idioms

import contentserver.ContentServer
import org.junit.After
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
        robot.waitFor("ONBOARDING")
        assertTrue(robot.texts().toString(), robot.shows("idioms"))
    }
}
