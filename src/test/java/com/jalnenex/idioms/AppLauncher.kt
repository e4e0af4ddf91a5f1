package com.jalnenex.idioms

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.jalnenex.idioms.presentation.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/**
 * Starts the app in its host, Robolectric, and does the host's part only: the manifest's
 * IdiomsApplication is created, MainActivity is launched and resumed, the main looper runs while
 * the startup flow works; every destination the app passes and the texts of the screen it lands
 * on are printed. Run it with the README's start command (it is not part of the test run).
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {

    @Test
    fun start() {
        if (System.getProperty("idioms.log") != null) ShadowLog.stream = System.out
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.addOnDestinationChangedListener { _, destination, _ ->
            println("destination: ${destination.label}")
        }
        repeat(SECONDS * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        println("landed on: ${host.navController.currentDestination?.label}")
        texts(activity.window.decorView).forEach { println("text: $it") }
        controller.pause().stop().destroy()
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private companion object {
        const val SECONDS = 20
    }
}
