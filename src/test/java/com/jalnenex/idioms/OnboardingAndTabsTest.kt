package com.jalnenex.idioms

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.internal.play_billing.zzd
import com.google.android.material.bottomnavigation.BottomNavigationView
import contentserver.ContentServer
import org.json.JSONObject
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowApplicationPackageManager

/**
 * Onboarding and the main shell, from the app's own start, and the rules the start rests on:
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
        Store.flows.clear()
        Store.listed = 0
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

    /** Pages, reasons, goal, the purchase page's buy ends unpaid and the flow goes on to the tabs; the next start skips onboarding. */
    @Test
    @Config(shadows = [Store.Finder::class])
    fun onboardingThroughAnUnpaidBuyLandsOnTheTabsAndTheNextStartSkipsIt() {
        Store.open()
        launch().waitFor("ONBOARDING")
        // a user who reads the first page while the store answers
        val billing = robot.reach(com.jalnenex.billing.billing_google.GoogleBillingManager::class.java)
        val products = billing.javaClass.getDeclaredField("skuDetailsById").apply { isAccessible = true }
        robot.waitUntil("the store's products", 30_000) { Store.listed > 0 && (products.get(billing) as Map<*, *>).isNotEmpty() }.idle(1_000)
        passToPurchasePage()
        // the subscription from remote config (its default), priced by the store
        robot.waitUntil("the subscription's price", 30_000) { robot.shows("3 days free, then \$1.99 per week") }
        robot.clickId(R.id.btn_ob_next).waitFor("JOURNEY_MAIN")
        assertEquals(listOf("idioms_weekly"), Store.flows)
        assertTrue(obPrefs().getBoolean("ob_passed", false) && obPrefs().getBoolean("ob_purchased", false))
        assertFalse(appPrefs().getBoolean("is_premium", false))
        robot.close(); launched = false

        launch().waitFor("JOURNEY_MAIN")
        assertTrue(bottomBar().isShown)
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

    /**
     * The Play Store's billing service, as the billing library binds it: it lists every product
     * asked for, at a price (subscriptions weekly with 3 free days); a buyer who opens a purchase
     * backs out of it, and owns nothing.
     */
    class Store : Binder(), zzd {
        init { attachInterface(this, "com.android.vending.billing.IInAppBillingService") }

        override fun asBinder() = this
        override fun zza(api: Int, pkg: String?, type: String?) = OK
        override fun zzb(api: Int, pkg: String?, type: String?) = OK
        override fun zzc(api: Int, pkg: String?, type: String?, extras: Bundle?) = OK
        override fun zzd(api: Int, pkg: String?, token: String?, extras: Bundle?) = response(OK)
        override fun zze(api: Int, pkg: String?, token: String?, extras: Bundle?) = response(OK)
        override fun zzf(api: Int, pkg: String?, sku: String?, type: String?, payload: String?) = buy(sku)
        override fun zzg(api: Int, pkg: String?, sku: String?, type: String?, payload: String?, extras: Bundle?) = buy(sku)
        override fun zzh(api: Int, pkg: String?, type: String?, token: String?, extras: Bundle?) = owned()
        override fun zzi(api: Int, pkg: String?, type: String?, token: String?) = owned()
        override fun zzj(api: Int, pkg: String?, type: String?, token: String?, extras: Bundle?) = owned()
        override fun zzk(api: Int, pkg: String?, type: String?, skus: Bundle) = details(type, skus)
        override fun zzl(api: Int, pkg: String?, type: String?, skus: Bundle, extras: Bundle?) = details(type, skus)
        override fun zzm(api: Int, pkg: String?, type: String?, token: String?, extras: Bundle?) = response(OK)

        private fun buy(sku: String?): Bundle { flows.add(sku.orEmpty()); return response(USER_CANCELED) }

        private fun owned() = response(OK).apply {
            listOf("INAPP_PURCHASE_ITEM_LIST", "INAPP_PURCHASE_DATA_LIST", "INAPP_DATA_SIGNATURE_LIST")
                .forEach { putStringArrayList(it, arrayListOf()) }
        }

        private fun details(type: String?, skus: Bundle) = response(OK).apply {
            listed++
            val subs = type == "subs"
            putStringArrayList("DETAILS_LIST", ArrayList(skus.getStringArrayList("ITEM_ID_LIST").orEmpty().map { sku ->
                JSONObject().put("productId", sku).put("type", type)
                    .put("price", if (subs) "\$1.99" else "\$29.99").put("price_amount_micros", if (subs) 1_990_000 else 29_990_000)
                    .put("price_currency_code", "USD").put("subscriptionPeriod", if (subs) "P1W" else "")
                    .put("freeTrialPeriod", if (subs) "P3D" else "").toString()
            }))
        }

        /**
         * The device's package manager, which finds the store's billing service (and answers the
         * rest as before; Robolectric's own lookup of services fails on this class path, whose
         * guava is exoplayer's 27.1-android).
         */
        @Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
        class Finder : ShadowApplicationPackageManager() {
            @Implementation
            override fun queryIntentServices(intent: Intent, flags: Int): List<ResolveInfo> =
                if (intent.action != BIND) super.queryIntentServices(intent, flags)
                else listOf(ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = STORE.packageName; name = STORE.className } })
        }

        companion object {
            private const val BIND = "com.android.vending.billing.InAppBillingService.BIND"
            private val STORE = ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService")
            private const val OK = 0
            private const val USER_CANCELED = 1

            /** The products whose purchase was opened. */
            @JvmStatic val flows: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

            /** How often the store listed products. */
            @JvmStatic @Volatile var listed = 0

            private fun response(code: Int) = Bundle().apply { putInt("RESPONSE_CODE", code) }

            /** Opens the store's billing service on this device, for the billing library to bind (found by [Finder]). */
            fun open() = shadowOf(ApplicationProvider.getApplicationContext<Application>())
                .setComponentNameAndServiceForBindService(STORE, Store())
        }
    }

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
