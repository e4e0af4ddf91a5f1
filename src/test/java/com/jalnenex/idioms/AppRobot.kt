package com.jalnenex.idioms

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.jalnenex.idioms.presentation.MainActivity
import contentserver.ContentServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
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

    /** [v] and every view under it, shown or not. */
    fun views(v: View = activity.window.decorView): List<View> =
        if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)

    private fun allViews() = roots().flatMap { views(it) }.filter { it.isShown }

    /** The Compose nodes of the shown windows, [merged] as a user sees them or each on its own. */
    fun composeNodes(merged: Boolean = true): List<SemanticsNode> = allViews().filterIsInstance<ViewRootForTest>()
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged) }

    /** Texts shown now: text views and Compose text nodes. */
    fun texts(): List<String> = allViews().filterIsInstance<TextView>().mapNotNull { it.text?.toString() }
        .filter { it.isNotBlank() } + composeNodes().mapNotNull { it.text() }

    fun shows(text: String) = texts().any { it.contains(text, ignoreCase = true) }

    /** Clicks the first shown view or Compose node whose text contains [text]. */
    fun click(text: String): AppRobot {
        val view = allViews().firstOrNull { it is TextView && it.text?.toString()?.contains(text, true) == true }
        if (view != null) tap(view)
        else clickNode(composeNodes().firstOrNull { it.text()?.contains(text, true) == true }
            ?: throw AssertionError("no \"$text\" on $label; texts ${texts()}"))
        return this
    }

    /** Clicks [view], or the nearest parent that listens for clicks, as a finger on it would. */
    fun tap(view: View, idleMs: Long = 300) {
        var v: View? = view
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        (v ?: view).performClick()
        idle(idleMs)
    }

    /** Clicks [node], or the nearest parent that takes clicks. */
    fun clickNode(node: SemanticsNode): AppRobot {
        var n: SemanticsNode? = node
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        (n ?: node).config.getOrNull(SemanticsActions.OnClick)?.action?.invoke()
            ?: throw AssertionError("\"${node.text()}\" is not clickable on $label")
        idle()
        return this
    }

    /** Clicks the Compose node whose whole text is [text] (the level screen's button). */
    fun clickExact(text: String, merged: Boolean = true) = clickNode(composeNodes(merged).first { it.text() == text })

    /** Clicks the shown view with this id. */
    fun clickId(id: Int): AppRobot {
        val v = allViews().firstOrNull { it.id == id } ?: throw AssertionError("no view $id on $label")
        v.performClick()
        idle()
        return this
    }

    /** The fragment the nav host shows now. */
    fun currentFragment(): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.last { it.view != null }

    /** A finger goes down on the first tile, moves over the others and lifts. */
    fun drag(rv: RecyclerView, positions: List<Int>) {
        val root = activity.window.decorView
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, position: Int) {
            val tile = rv.layoutManager!!.findViewByPosition(position)!!
            val at = IntArray(2).also { tile.getLocationInWindow(it) }
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0] + tile.width / 2f, at[1] + tile.height / 2f, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
            idle(100)
        }
        send(MotionEvent.ACTION_DOWN, positions.first())
        positions.drop(1).forEach { send(MotionEvent.ACTION_MOVE, it) }
        send(MotionEvent.ACTION_UP, positions.last())
    }

    /** The labels of the destinations passed from now on, the one shown now first. */
    fun destinationsFromNow(): MutableList<String> = mutableListOf<String>().also { passed ->
        navController.addOnDestinationChangedListener { _, d, _ -> passed += d.label.toString() }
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
        /** A Compose node's text, its parts joined by spaces. */
        fun SemanticsNode.text(): String? = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }

        /** Runs the main looper alone for [ms] of its clock. */
        fun idleMain(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

        /**
         * Compose keeps its main-thread dispatcher (and the snapshot manager's loop on it) in
         * statics made by the first test of the JVM; Robolectric clears the main looper between
         * tests, which can leave that dispatcher waiting for a message that never comes, so no
         * later test recomposes. Called before a launch, this makes them anew for this test.
         */
        fun freshCompose() {
            val d = Class.forName("androidx.compose.ui.platform.AndroidUiDispatcher")
            val ctor = d.declaredConstructors.first { it.parameterCount == 2 }.apply { isAccessible = true }
            val dispatcher = ctor.newInstance(android.view.Choreographer.getInstance(), android.os.Handler(android.os.Looper.getMainLooper()))
            val clock = d.getMethod("getFrameClock").invoke(dispatcher) as kotlin.coroutines.CoroutineContext
            val main = (dispatcher as kotlin.coroutines.CoroutineContext) + clock
            val lazy = d.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null)
            lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, main)
            (d.getDeclaredField("currentThread").apply { isAccessible = true }.get(null) as ThreadLocal<*>).remove()
            val gsm = Class.forName("androidx.compose.ui.platform.GlobalSnapshotManager")
            (gsm.getDeclaredField("started").apply { isAccessible = true }.get(null) as java.util.concurrent.atomic.AtomicBoolean).set(false)
        }

        /** The content server stand-in, serving the bundled content; UrlProvider is pointed at it. */
        fun startContentServer(): ContentServer {
            val server = ContentServer(0, File("../../src/main/assets").absoluteFile).start()
            System.setProperty("idioms.server.url", server.baseUrl)
            return server
        }

        /**
         * A game test's start: the mascot's Lottie loops for ever, so frames come only as the
         * clock moves, one per 16 ms; Compose made anew; the content server started; onboarding
         * done, as OnboardingPreferences stores it.
         */
        fun startGame(): ContentServer {
            ShadowChoreographer.setPaused(true)
            ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
            freshCompose()
            val server = startContentServer()
            prefs("ob_preferences").edit().putBoolean("ob_passed", true).commit()
            return server
        }

        /** Marks onboarding as done, as the app stores it, so that the next start goes to the main tabs. */
        fun prefs(name: String) = ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences(name, Context.MODE_PRIVATE)
    }
}
