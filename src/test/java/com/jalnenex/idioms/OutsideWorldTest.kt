package com.jalnenex.idioms

import ads.AdsManager
import adsmodel.RewardState
import app.player.Player
import app.courses.model.CourseType
import com.google.android.exoplayer2.SimpleExoPlayer
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.mechanic_listen.presentation.ListenAndLearnViewModel
import com.jalnenex.idioms.player.ExoAudioPlayer
import contentserver.ContentServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import loader.BackgroundLoader
import model.AdState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import params.InitParams
import result.StringProvider
import timber.log.Timber
import java.io.File
import java.util.Collections
import java.util.IdentityHashMap

/** Issue 7: billing, ads, analytics, remote config, content server, media download and audio, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class OutsideWorldTest {
    private lateinit var server: ContentServer
    private val robot = AppRobot()
    private val logs = Collections.synchronizedList(mutableListOf<String>())
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logs.add("$tag: $message") }
    }

    @Before fun start() {
        server = AppRobot.startContentServer()
        Timber.plant(tree)
    }
    @After fun stop() { Timber.uproot(tree); robot.close(); server.stop() }

    private fun startToTabs() {
        AppRobot.prefs("ob_preferences").edit().putBoolean("ob_passed", true).commit()
        robot.launch().waitFor("JOURNEY_MAIN", 30_000)
    }

    /** The app's object of [type], found from its component (calling its providers) and MainActivity's fields. */
    private fun <T> reach(type: Class<T>): T {
        val seen = IdentityHashMap<Any, Unit>()
        val queue = ArrayDeque<Any>(listOf(robot.app.generatedComponent(), robot.activity))
        while (queue.isNotEmpty()) {
            val o = queue.removeFirst()
            if (seen.put(o, Unit) != null) continue
            if (type.isInstance(o)) return type.cast(o)
            var c: Class<*>? = o.javaClass
            while (c != null && !c.name.matches(Regex("^(java|javax|kotlin|android|androidx)\\..*"))) {
                for (f in c.declaredFields) {
                    if (java.lang.reflect.Modifier.isStatic(f.modifiers) || f.type.isPrimitive) continue
                    f.isAccessible = true
                    val v = f.get(o) ?: continue
                    if (v is javax.inject.Provider<*>) runCatching { v.get() }.getOrNull()?.let { queue.add(it) }
                    else if (!v.javaClass.name.matches(Regex("^(java|kotlin|android)\\..*"))) queue.add(v)
                }
                c = c.superclass
            }
        }
        throw AssertionError("${type.simpleName} is not reachable from the app's graph")
    }

    @Test
    fun adsLoadNothingAndTheStartupFlowGoesOnWithEventsInTheAnalyticsLog() {
        startToTabs()
        assertTrue(logs.toString(), logs.any { it.startsWith("analytics_logger") })
        val ads = reach(AdsManager::class.java)
        runBlocking {
            assertTrue(ads.showInterstitial("lesson_finish") in listOf(AdState.NONE, AdState.NOT_LOADED))
        }
        val job = GlobalScope.launch(Dispatchers.Main) {
            assertNotEquals(RewardState.UNLOCKED, ads.showReward("game_popup") {})
        }
        robot.waitUntil("reward request ends", 15_000) { job.isCompleted }
        assertEquals("JOURNEY_MAIN", robot.label)
    }

    @Test
    fun remoteConfigReadsGiveTheDefaults() {
        robot.launch()
        val config = reach(StringProvider::class.java)
        assertEquals(StringProvider.Outcome.Success(""), config.getString("obSubscriptionId"))
        assertEquals(StringProvider.Outcome.Success(""), config.getString("onboarding_subscribe_btn_title"))
    }

}
