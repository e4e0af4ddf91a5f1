package com.jalnenex.idioms

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app in its host, Robolectric, and does the host's part only: the manifest's
 * IdiomsApplication is created, MainActivity is launched and resumed, the main looper runs while
 * the startup flow works (the content-server stand-in serves the content refresh); every
 * destination the app passes and the texts of the screen it lands on are printed. Run it with the
 * README's start command (it is not part of the test run).
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {

    @Test
    fun start() {
        val server = AppRobot.startContentServer()
        val robot = AppRobot().launch()
        robot.navController.addOnDestinationChangedListener { _, destination, _ ->
            println("destination: ${destination.label}")
        }
        robot.idle(SECONDS * 1000L)
        println("landed on: ${robot.label}")
        robot.texts().forEach { println("text: $it") }
        robot.close()
        server.stop()
    }

    private companion object {
        const val SECONDS = 20
    }
}
