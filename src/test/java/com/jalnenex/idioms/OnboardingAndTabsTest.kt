package com.jalnenex.idioms

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.material.bottomnavigation.BottomNavigationView
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * J2 onboarding and J3 main shell, from the app's own start, and the rules the start rests on:
 * onboarding completed (passed or premium), the special offer and the startup ad.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [OnboardingAndTabsTest.LoadingAppOpenAd::class], instrumentedPackages = ["com.google.android.gms.ads"])
class OnboardingAndTabsTest {
    private lateinit var server: ContentServer
    private val robot = AppRobot()
    private var launched = false

    @Before fun start() {
        server = AppRobot.startContentServer()
        LoadingAppOpenAd.shown = 0
    }

    @After fun stop() {
        if (launched) robot.close()
        server.stop()
    }

    @Test
    fun onboardingWaitsForChoicesStepsBackAndAsksBeforeClosing() {
        launch().waitFor("ONBOARDING")
        robot.click(string(R.string.ob_next_start)).waitUntil("reasons page, next off") { !next().isEnabled }
        robot.back()
        robot.waitUntil("start page") { next().text == string(R.string.ob_next_start) }
        assertEquals("ONBOARDING", robot.label)

        passToPurchasePage()
        robot.clickId(R.id.btn_ob_close).waitFor("ASK_POPUP")
        assertTrue(robot.shows(string(R.string.ob_popup_title)))
        robot.click(string(R.string.ob_popup_cancel)).waitFor("JOURNEY_MAIN")
        assertTrue(obPrefs().getBoolean("ob_passed", false))
        assertFalse(obPrefs().getBoolean("ob_purchased", false))
    }

    @Test
    fun bottomBarSwitchesTheFourTabsAndBackOnATabRootLeaves() {
        obPrefs().edit().putBoolean("ob_passed", true).commit()
        launch().waitFor("JOURNEY_MAIN")
        assertTrue(bottomBar().isShown)
        listOf(1 to "COURSES", 2 to "GAMES_MAIN", 3 to "MY_IDIOMS", 0 to "JOURNEY_MAIN", 2 to "GAMES_MAIN").forEach { (i, label) ->
            tab(i).waitFor(label)
            robot.waitUntil("bar on $label") { bottomBar().isShown }
        }
        // back on a tab root leaves the app
        robot.back()
        assertTrue(robot.activity.isFinishing)
    }

    @Test
    fun specialOfferOpensOnceFromTheThirdSessionAfterOnboarding() {
        obPrefs().edit().putBoolean("ob_passed", true).commit()
        // the app counts this start as one more session: the second
        appPrefs().edit().putInt("session_number", 1).commit()
        assertNoOfferOnStart()
        assertFalse(appPrefs().getBoolean("special_offer_shown", false))

        // the third session (the app's session count is kept while the app lives)
        appPrefs().edit().putInt("session_number", 3).commit()
        launch().waitFor("SPECIAL_OFFER")
        assertTrue(appPrefs().getBoolean("special_offer_shown", false))
        robot.close(); launched = false
        assertNoOfferOnStart()
    }

    @Test
    fun startupAdShowsFromTheSecondSessionOnceOnboarded() {
        appPrefs().edit().putInt("session_number", 5).commit()
        launch().waitFor("ONBOARDING")
        assertEquals(0, LoadingAppOpenAd.shown)
        robot.close(); launched = false

        obPrefs().edit().putBoolean("ob_passed", true).commit()
        appPrefs().edit().putInt("session_number", 1).commit()
        launch().waitFor("JOURNEY_MAIN")
        assertEquals(0, LoadingAppOpenAd.shown)
        robot.close(); launched = false

        appPrefs().edit().putInt("session_number", 2).commit()
        launch().waitFor("JOURNEY_MAIN")
        assertEquals(1, LoadingAppOpenAd.shown)
    }

    @Test
    fun premiumCountsAsOnboardedAndGetsNeitherOfferNorStartupAd() {
        appPrefs().edit().putBoolean("is_premium", true).putInt("session_number", 3).commit()
        assertNoOfferOnStart()
        assertFalse(appPrefs().getBoolean("special_offer_shown", false))
        assertEquals(0, LoadingAppOpenAd.shown)
    }

    private fun launch(): AppRobot { launched = true; return robot.launch() }

    private fun assertNoOfferOnStart() {
        launch().waitFor("JOURNEY_MAIN")
        robot.idle(1_000)
        assertEquals("JOURNEY_MAIN", robot.label)
        robot.close(); launched = false
    }

    /** From the start page: picks a reason and a goal and goes on to the purchase page. */
    private fun passToPurchasePage() {
        // the next pages are built ahead; next stays off until a reason is picked
        robot.click(string(R.string.ob_next_start)).waitUntil("reasons page, next off") { !next().isEnabled }
        robot.click(string(R.string.ob_reason_travel))
        assertTrue(next().isEnabled)
        robot.clickId(R.id.btn_ob_next).waitUntil("goals page, next off") { !next().isEnabled }
        robot.click(string(R.string.ob_goal_casual))
        assertTrue(next().isEnabled)
        robot.clickId(R.id.btn_ob_next).waitUntil("purchase page") { robot.activity.findViewById<View>(R.id.btn_ob_close).isShown }
    }

    private fun tab(index: Int): AppRobot {
        ((bottomBar().getChildAt(0) as ViewGroup).getChildAt(index)).performClick()
        robot.idle()
        return robot
    }

    private fun bottomBar() = robot.activity.findViewById<BottomNavigationView>(R.id.bnv_main)
    private fun next() = robot.activity.findViewById<android.widget.TextView>(R.id.btn_ob_next)
    private fun string(id: Int) = robot.app.getString(id)
    private fun obPrefs() = AppRobot.prefs("ob_preferences")
    private fun appPrefs() = AppRobot.prefs("app_preferences")

    /** The ad network answers every app open ad request with an ad, and counts the ads shown. */
    @Implements(AppOpenAd::class)
    class LoadingAppOpenAd {
        companion object {
            @JvmStatic var shown = 0

            @JvmStatic @Implementation
            fun load(context: Context, adUnitId: String, adRequest: AdRequest, orientation: Int, loadCallback: AppOpenAd.AppOpenAdLoadCallback) {
                loadCallback.onAdLoaded(object : AppOpenAd() {
                    private var callback: FullScreenContentCallback? = null
                    override fun getFullScreenContentCallback() = callback
                    override fun setFullScreenContentCallback(callback: FullScreenContentCallback?) { this.callback = callback }
                    override fun show(activity: Activity) { shown++ }
                })
            }
        }
    }
}
