package com.jalnenex.idioms

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.jalnenex.idioms.presentation.MainActivity
import contentserver.ContentServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.util.IdentityHashMap
import java.time.Duration

/**
 * Drives the app as a user does, from its own start: launches MainActivity, lets the main looper
 * and the background work run, reads and clicks what the screen shows (views and Compose nodes).
 */
class AppRobot {
    val app: IdiomsApplication get() = ApplicationProvider.getApplicationContext()
    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()
    val navController: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    val label: String? get() = navController.currentDestination?.label?.toString()

    fun launch(): AppRobot {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        return this
    }

    /** Runs the main looper for [ms] of its clock, giving background threads the same real time. */
    fun idle(ms: Long = 300) {
        var left = ms
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
            left -= 50
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Idles until [condition] holds; fails after [timeoutMs]. */
    fun waitUntil(what: String, timeoutMs: Long = 20_000, condition: () -> Boolean): AppRobot {
        var waited = 0L
        while (!condition()) {
            if (waited >= timeoutMs) throw AssertionError("timed out waiting for $what (on $label, texts ${texts()})")
            idle(100); waited += 100
        }
        return this
    }

    fun waitFor(destination: String, timeoutMs: Long = 20_000) = waitUntil(destination, timeoutMs) { label == destination }

    private fun roots(): List<View> = listOf(activity.window.decorView) +
        activity.supportFragmentManager.fragments.flatMap { f ->
            (listOf(f) + f.childFragmentManager.fragments.flatMap { c -> listOf(c) + c.childFragmentManager.fragments })
                .mapNotNull { (it as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView }
        }

    private fun views(v: View = activity.window.decorView): List<View> =
        if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)

    private fun allViews() = roots().flatMap { views(it) }.filter { it.isShown }

    private fun composeNodes(): List<SemanticsNode> = allViews().filterIsInstance<ViewRootForTest>()
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    private fun SemanticsNode.text(): String? =
        config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }

    /** Texts shown now: text views and Compose text nodes. */
    fun texts(): List<String> = allViews().filterIsInstance<TextView>().mapNotNull { it.text?.toString() }
        .filter { it.isNotBlank() } + composeNodes().mapNotNull { it.text() }

    fun shows(text: String) = texts().any { it.contains(text, ignoreCase = true) }

    /** Clicks the first shown view or Compose node whose text contains [text]. */
    fun click(text: String): AppRobot {
        val view = allViews().firstOrNull { it is TextView && it.text?.toString()?.contains(text, true) == true }
        if (view != null) {
            var v: View? = view
            while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
            (v ?: view).performClick()
        } else {
            val node = composeNodes().firstOrNull { it.text()?.contains(text, true) == true }
                ?: throw AssertionError("no \"$text\" on $label; texts ${texts()}")
            var n: SemanticsNode? = node
            while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
            (n ?: node).config.getOrNull(SemanticsActions.OnClick)?.action?.invoke()
                ?: throw AssertionError("\"$text\" is not clickable on $label")
        }
        idle()
        return this
    }

    /** Clicks the shown view with this id. */
    fun clickId(id: Int): AppRobot {
        val v = allViews().firstOrNull { it.id == id } ?: throw AssertionError("no view $id on $label")
        v.performClick()
        idle()
        return this
    }

    fun back(): AppRobot {
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        return this
    }

    /**
     * The app's object of [type], found from its component (calling its providers and Dagger's
     * binding methods) and MainActivity's fields.
     */
    fun <T> reach(type: Class<T>): T {
        val seen = IdentityHashMap<Any, Unit>()
        val queue = ArrayDeque<Any>(listOf(app.generatedComponent(), activity))
        while (queue.isNotEmpty()) {
            val o = queue.removeFirst()
            if (seen.put(o, Unit) != null) continue
            if (type.isInstance(o)) return type.cast(o)
            var c: Class<*>? = o.javaClass
            while (c != null && !c.name.matches(Regex("^(java|javax|kotlin|android|androidx|sun|jdk)\\..*"))) {
                if (c.name.contains("DaggerAppComponent")) for (m in c.declaredMethods) {
                    if (m.parameterCount == 0 && type.isAssignableFrom(m.returnType)) return type.cast(m.apply { isAccessible = true }.invoke(o))
                }
                for (f in c.declaredFields) {
                    if (java.lang.reflect.Modifier.isStatic(f.modifiers) || f.type.isPrimitive) continue
                    if (!f.trySetAccessible()) continue
                    val v = f.get(o) ?: continue
                    if (v is javax.inject.Provider<*>) runCatching { v.get() }.getOrNull()?.let { queue.add(it) }
                    else if (!v.javaClass.name.matches(Regex("^(java|kotlin|android)\\..*"))) queue.add(v)
                }
                c = c.superclass
            }
        }
        throw AssertionError("${type.simpleName} is not reachable from the app's graph")
    }

    fun close() {
        controller.pause().stop().destroy()
    }

    companion object {
        /** The content server stand-in, serving the bundled content; UrlProvider is pointed at it. */
        fun startContentServer(): ContentServer {
            val server = ContentServer(0, File("../../src/main/assets").absoluteFile).start()
            System.setProperty("idioms.server.url", server.baseUrl)
            return server
        }

        /** Marks onboarding as done, as the app stores it, so that the next start goes to the main tabs. */
        fun prefs(name: String) = ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences(name, Context.MODE_PRIVATE)
    }
}
