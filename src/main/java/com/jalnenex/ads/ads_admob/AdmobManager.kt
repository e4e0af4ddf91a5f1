/*
 * Wraps the Google Mobile Ads SDK behind AdsManager. init waits for an Activity, sets test device
 * ids, initializes the SDK and, on completion, builds one holder per requested AdType, all sharing
 * one event logger and the extras. The show methods delegate to those holders, so init must finish
 * first; until then, or for a type never requested, they return NONE or do nothing.
 */
package com.jalnenex.ads.ads_admob

import adscore.AdsEventLogger
import ads.AdsManager
import adsmodel.AdType
import adsmodel.AdsEvent
import model.AdState as InterstitialResult
import adsmodel.RewardState as RewardResult
import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class AdmobManager(
    private val adsTypes: List<AdType>,
    private val testDeviceIds: List<String> = emptyList(),
    private val extras: List<AdmobBundleExtra<*>> = emptyList(),
    private val activityFLow: Flow<Activity?>,
    onEventLog: (AdsEvent) -> Unit,
) : AdsManager {

    /**
     * Set only in init, after the flow emits a non-null Activity; launchAd and the reward dialog
     * read it.
     */
    var activity: Activity? = null
        private set
    private var interstitial: Interstitial? = null
    private var rewarded: Rewarded? = null
    private var banner: AppOpenManager? = null

    private val eventLogger = AdsEventLogger(onEventLog)

    override suspend fun init() {
        // Suspends until the flow emits; null emissions are skipped and only the first Activity is
        // kept.
        val activity = activityFLow.filterNotNull().first()
        this@AdmobManager.activity = activity

        // Resumes only from the initialization callback, so init returns once every requested
        // holder exists.
        suspendCancellableCoroutine { continuation ->
            MobileAds.setRequestConfiguration(
                RequestConfiguration
                    .Builder()
                    .setTestDeviceIds(testDeviceIds)
                    .build()
            )
            MobileAds.initialize(
                activity,
                object : OnInitializationCompleteListener {
                    // Ad units are created only once the SDK has finished initializing
                    override fun onInitializationComplete(status: InitializationStatus) {
                        // Each AdType overwrites its field, so with two Interstitial entries only
                        // the second id's holder survives.
                        adsTypes.forEach {
                            this@AdmobManager.activity?.let { activity -> launchAd(it, activity) }
                        }
                        continuation.resume(Unit)
                    }
                }
            )
        }
    }

    /**
     * The loading dialog appears only when the activity is a FragmentActivity; NONE is returned
     * when no rewarded holder exists or showReward yields null.
     */
    override suspend fun showReward(adId: String, onUserEarned: () -> Unit): RewardResult {
        val loadingDialog = LoadingDialog()
        ((activity as? FragmentActivity)?.supportFragmentManager)?.let {
            loadingDialog.show(it, "")
        }
        val ad = rewarded
        if (ad == null) {
            loadingDialog.dismiss()
            return RewardResult.NONE
        }

        // The dialog closes as soon as the reward is earned, before onUserEarned runs, and again
        // after showReward returns.
        val reward = ad.showReward(adId) {
            loadingDialog.dismiss()
            onUserEarned.invoke()
        }
        loadingDialog.dismiss()

        return reward ?: RewardResult.NONE
    }

    override suspend fun showStartupAds(name: String) {
        // Runs on the main dispatcher whatever context the caller uses.
        withContext(Dispatchers.Main) {
            banner?.showAd(name)
        }
    }

    override suspend fun showInterstitial(adId: String): InterstitialResult {
        return interstitial?.showInter(adId) ?: InterstitialResult.NONE
    }

    private fun createInterstitial(activity: Activity, adId: String) {
        this.interstitial = Interstitial(activity, adId, eventLogger, extras)
    }

    private fun createRewarded(activity: Activity, adId: String) {
        this.rewarded = Rewarded(activity, adId, eventLogger, extras)
    }

    private fun createBanner(activity: Activity, adId: String) {
        this.banner = AppOpenManager(activity, adId, eventLogger, extras)
    }

    /**
     * AppOpen ids are stored in the banner field.
     */
    private fun launchAd(it: AdType, activity: Activity) {
        when (it) {
            is AdType.Interstitial -> createInterstitial(activity, it.adUnitId)
            is AdType.Rewarded -> createRewarded(activity, it.adUnitId)
            is AdType.AppOpen -> createBanner(activity, it.adUnitId)
        }
    }
}
