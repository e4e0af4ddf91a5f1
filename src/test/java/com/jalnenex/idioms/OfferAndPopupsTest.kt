package com.jalnenex.idioms

import android.media.AudioManager
import android.media.AudioManager.STREAM_MUSIC
import android.net.ConnectivityManager
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.courses.model.CourseType
import com.jalnenex.idioms.learnmechcommon.presentation.LessonProgressViewModel
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/** The special offer, the no-internet popup, the rate and review dialogs, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [OnboardingAndTabsTest.Store.Finder::class])
class OfferAndPopupsTest {
    private lateinit var server: ContentServer
    private val robot = AppRobot()
    private var launched = false

    @Before fun start() {
        server = AppRobot.startContentServer()
        OnboardingAndTabsTest.Store.flows.clear()
        OnboardingAndTabsTest.Store.open()
    }

    @After fun stop() {
        if (launched) robot.close()
        server.stop()
    }

    /** The third start of an onboarded, unpaid user: price, categories, an unpaid buy, restore, countdown. */
    @Test
    fun thirdStartShowsTheOfferThatStaysUnpaidAndClosesOnItsCountdown() {
        // the app counts its sessions as it starts (here before the test): this start reads the third
        onboarded(sessions = 3)
        launch().waitFor("SPECIAL_OFFER")
        assertTrue(appPrefs().getBoolean("special_offer_shown", false))
        robot.waitUntil("price and categories") {
            robot.shows(robot.app.getString(R.string.offer_purchase_info, "\$29.99")) &&
                robot.shows(robot.app.getString(R.string.offer_category_business))
        }
        assertTrue(robot.texts().toString(), robot.texts().any { it.matches(Regex("00:00:3[0-2]")) })

        robot.click(robot.app.getString(R.string.continue_button))
        robot.waitUntil("the store's purchase flow") { OnboardingAndTabsTest.Store.flows.isNotEmpty() }
        robot.idle(500)
        assertEquals(listOf("idioms_lifetime"), OnboardingAndTabsTest.Store.flows)
        robot.click(robot.app.getString(R.string.restore)).idle(500)
        assertEquals("SPECIAL_OFFER", robot.label)
        assertFalse(appPrefs().getBoolean("is_premium", false))

        // the countdown runs on the main looper's clock: 33 seconds
        repeat(34) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        robot.waitFor("JOURNEY_MAIN")
    }

    /** Offline, a journey whose media could not be downloaded opens the no-internet popup over learning; OK closes it. */
    @Test
    fun learningOfflineWithoutMediaShowsTheNoInternetPopup() {
        server.stop()
        onboarded(sessions = 0)
        // the sound is on, so that learning does not ask for it first
        robot.app.getSystemService(AudioManager::class.java).run { setStreamVolume(STREAM_MUSIC, getStreamMaxVolume(STREAM_MUSIC), 0) }
        launch().waitFor("JOURNEY_MAIN")
        // the start copies the bundled media to the device: here the speech is not there
        assertTrue(File(robot.app.getExternalFilesDir(null), "speech").deleteRecursively())
        shadowOf(robot.app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        robot.click("Animals").waitFor("NO_INTERNET_POPUP", 30_000)
        assertTrue(robot.shows(robot.app.getString(R.string.no_internet_text)))
        robot.click(robot.app.getString(R.string.ok)).waitFor("JOURNEY_LEARN")
    }

    /**
     * After a lesson the first prompt is the review dialog, then (same session) no dialog; a
     * later session gets the rate dialog. Each answer is kept.
     */
    @Test
    fun afterALessonTheReviewThenInANewSessionTheRateDialogAsksOnce() {
        onboarded(sessions = 0)
        launch().waitFor("JOURNEY_MAIN")
        finishLesson().waitFor("REVIEW_DIALOG")
        robot.click(robot.app.getString(R.string.review_dialog_later)).waitFor("JOURNEY_MAIN")
        assertTrue(appPrefs().getBoolean("review_shown", false))
        finishLesson().idle(1_000)
        assertEquals("JOURNEY_MAIN", robot.label)
        robot.close(); launched = false

        launch().waitFor("JOURNEY_MAIN")
        assertFalse(appPrefs().getBoolean("rate_shown_this_session", true))
        finishLesson().waitFor("RATE_DIALOG")
        assertTrue(robot.shows(robot.app.getString(R.string.rate_dialog_title)))
        robot.click(robot.app.getString(R.string.rate_dialog_later)).waitFor("JOURNEY_MAIN")
        assertTrue(appPrefs().getBoolean("rate_shown_this_session", false))
        finishLesson().idle(1_000)
        assertEquals("JOURNEY_MAIN", robot.label)
    }

    private fun launch(): AppRobot { launched = true; return robot.launch() }

    /** What a journey lesson's screen does at its end: the app's lesson progress saves it. */
    private fun finishLesson(): AppRobot {
        ViewModelProvider(robot.activity)[LessonProgressViewModel::class.java]
            .saveLessonData("", CourseType.JOURNEY) {}
        robot.idle()
        return robot
    }

    /** Onboarding passed, as the app stores it; [sessions] earlier starts of the app. */
    private fun onboarded(sessions: Int) {
        AppRobot.prefs("ob_preferences").edit().putBoolean("ob_passed", true).commit()
        appPrefs().edit().putInt("session_number", sessions).commit()
    }

    private fun appPrefs() = AppRobot.prefs("app_preferences")
}
