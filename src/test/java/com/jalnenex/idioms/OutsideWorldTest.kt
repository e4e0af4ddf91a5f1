/*
 * Runs the whole app under Robolectric against a local content server and checks how it deals with
 * the outside: analytics events reaching the log, ads yielding nothing without leaving the main
 * journey, remote config giving defaults, a content refresh taking a changed course, media
 * downloads landing on disk, and speech playing to its end. Each test gets a fresh server in start
 * and has the robot, server and log tree torn down in stop. Two pieces of state are shared: logs,
 * fed by a planted Timber tree, and server, whose request list proves what the app fetched. Most
 * tests first mark onboarding as passed so launch lands on JOURNEY_MAIN.
 */
package com.jalnenex.idioms

import ads.AdsManager
import adsmodel.RewardState
import app.player.Player
import app.courses.model.CourseType
import com.google.android.exoplayer2.SimpleExoPlayer
import com.jalnenex.background_task.BackgroundLoaderWrapper
import com.jalnenex.contentloader.coroutineloader.concurrentMap
import com.jalnenex.idioms.common.DataResult
import com.jalnenex.idioms.common.StoragePaths
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.courses_common.domain.usecase.DownloadMediaContentUseCase
import com.jalnenex.idioms.data.repositories.IdiomCourseRepository
import com.jalnenex.idioms.mechanic_listen.presentation.ListenAndLearnViewModel
import com.jalnenex.idioms.player.ExoAudioPlayer
import contentserver.ContentServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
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

/** Billing, ads, analytics, remote config, content server, media download and audio, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class OutsideWorldTest {
    /**
     * Reassignable because the refresh test swaps in a server over its own content root, so stop()
     * stops whichever one is current.
     */
    private lateinit var server: ContentServer
    private val robot = AppRobot()
    /**
     * Synchronized because Timber calls the tree on whatever thread logs while the test thread
     * reads the list.
     */
    private val logs = Collections.synchronizedList(mutableListOf<String>())
    private val tree = object : Timber.Tree() {
        // Kept as "tag: message" so assertions can match a tag by prefix.
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logs.add("$tag: $message") }
    }

    @Before fun start() {
        server = AppRobot.startContentServer()
        // Timber trees are global, so the tree is uprooted in stop and later tests do not feed
        // this instance's list.
        Timber.plant(tree)
    }
    @After fun stop() { Timber.uproot(tree); robot.close(); server.stop() }

    private fun startToTabs() {
        // commit() writes synchronously, so the flag is stored before launch reads it and the app
        // skips onboarding.
        AppRobot.prefs("ob_preferences").edit().putBoolean("ob_passed", true).commit()
        robot.launch().waitFor("JOURNEY_MAIN", 30_000)
    }

    @Test
    fun adsLoadNothingAndTheStartupFlowGoesOnWithEventsInTheAnalyticsLog() {
        startToTabs()
        assertTrue(logs.toString(), logs.any { it.startsWith("analytics_logger") })
        val ads = robot.reach(AdsManager::class.java)
        runBlocking {
            // Either state means no ad was shown.
            assertTrue(ads.showInterstitial("lesson_finish") in listOf(AdState.NONE, AdState.NOT_LOADED))
        }
        // Started on Main and only polled for completion, so the test thread keeps driving the
        // robot meanwhile.
        val job = GlobalScope.launch(Dispatchers.Main) {
            assertNotEquals(RewardState.UNLOCKED, ads.showReward("game_popup") {})
        }
        robot.waitUntil("reward request ends", 15_000) { job.isCompleted }
        // Still on the main journey: the empty ad requests did not navigate anywhere.
        assertEquals("JOURNEY_MAIN", robot.label)
    }

    @Test
    fun remoteConfigReadsGiveTheDefaults() {
        robot.launch()
        val config = robot.reach(StringProvider::class.java)
        // With nothing fetched, each key reads as Success with an empty string.
        assertEquals(StringProvider.Outcome.Success(""), config.getString("obSubscriptionId"))
        assertEquals(StringProvider.Outcome.Success(""), config.getString("onboarding_subscribe_btn_title"))
    }

    @Test
    fun contentRefreshTakesTheCoursesChangedOnTheServer() {
        val root = kotlin.io.path.createTempDirectory("content").toFile()
        File("../../src/main/assets/data").copyRecursively(File(root, "data"))
        val courses = File(root, "data/courses.json")
        // Both replacements are exact text matches; if the asset text differs, nothing changes and
        // the refresh assertions fail.
        courses.writeText(courses.readText().replaceFirst("\"updatedAt\": \"2024-01-01T00:00:00Z\"", "\"updatedAt\": \"2025-06-01T00:00:00Z\"")
            .replaceFirst("Everyday idioms", "Everyday idioms, refreshed"))
        server.stop()
        // Port 0 takes a free port, so the base URL changes and has to be passed to the app
        // through the system property before it launches.
        server = ContentServer(0, root).start()
        System.setProperty("idioms.server.url", server.baseUrl)
        startToTabs()
        // The app asks only for courses changed since its stored timestamp.
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /courses?since=2024-01-01") })
        val repository = robot.reach(IdiomCourseRepository::class.java)
        runBlocking {
            assertEquals("Everyday idioms, refreshed", repository.getSessions().first().name)
            // One row: the refreshed course replaced the old one instead of being added beside it.
            assertEquals(1, repository.countRows())
        }
    }

    @Test
    fun mediaDownloadWritesTheFilesThroughWorkManagerAndReportsThemDone() {
        startToTabs()
        val paths = robot.reach(StoragePaths::class.java)
        // Takes the first file of each asset folder; list()!! throws if the folder is missing.
        val urls = listOf("speech/idiom/", "speech/example/", "images/idioms/").map { dir ->
            server.baseUrl + dir + File("../../src/main/assets/$dir").list()!!.first()
        }
        val files = listOf(paths.getIdiomDir(), paths.getExampleDir(), paths.getIdiomsDir()).zip(urls)
            .map { (dir, url) -> File(dir, url.substringAfterLast('/')).also { it.delete() } }
        val download = DownloadMediaContentUseCase(BackgroundLoaderWrapper(robot.app), paths)
        var result: DataResult<Unit>? = null
        // URL lists go in the same idiom, example, image order as the directories zipped above.
        val job = GlobalScope.launch { result = download(DownloadMediaContentUseCase.DownloadParams(listOf(urls[0]), listOf(urls[1]), listOf(urls[2]))) }
        robot.waitUntil("download ends", 20_000) { job.isCompleted }
        assertTrue("$result", result is DataResult.Success)
        assertTrue(files.toString(), files.all { it.isFile && it.length() > 0 })
        // Each URL's path must appear among the server's GET requests.
        assertTrue(server.requests().toString(), urls.all { u -> server.requests().any { u.endsWith(it.removePrefix("GET /")) } })
        // A download past the time limit fails the load instead of dropping out of it unseen.
        val late = runCatching { runBlocking { flowOf(1).concurrentMap(10) { delay(1000); it }.toList() } }
        assertTrue("$late", late.exceptionOrNull() is IllegalStateException)
    }

    @Test
    fun theAppsPlayerPlaysAnIdiomsSpeechFileToItsEnd() {
        startToTabs()
        val paths = robot.reach(StoragePaths::class.java)
        val player = robot.reach(Player::class.java)
        // The injected Player must be the ExoPlayer-backed implementation.
        assertTrue(player is ExoAudioPlayer)
        var stopped = false
        player.setSource(paths.idiomPath("idiom_1.wav"))
        player.seekTo(0)
        player.setCompletionListener { stopped = true }
        robot.waitUntil("speech plays to its end", 15_000) { stopped }
    }

    @Test
    fun theListenMechanicHandsTheIdiomsSpeechToThePlayerAndItsEndComesBack() {
        startToTabs()
        val idiomId = robot.app.openOrCreateDatabase("idioms_db", 0, null)
            .rawQuery("SELECT id FROM idioms LIMIT 1", null).use { it.moveToFirst(); it.getString(0) }
        val listen = robot.reach(ListenAndLearnViewModel.Factory::class.java).create(InitParams(idiomId, CourseType.COURSE))
        robot.waitUntil("the idiom loads") { listen.idiomState.value != null }
        // Requests made before playback are counted so only the ones it causes are checked.
        val asked = server.requests().size
        var stopped = false
        listen.playMainAudio { stopped = true }
        robot.waitUntil("speech plays to its end", 15_000) { stopped }
        // The main play button plays the idiom's own speech, not the example's.
        val speech = listen.idiomState.value!!.idiomSpeechUrl.substringAfterLast('/')
        val played = server.requests().drop(asked)
        // Every request made during playback must end with the idiom's speech file name.
        assertTrue(server.requests().toString(), played.isNotEmpty() && played.all { it.endsWith(speech) })
    }
}
