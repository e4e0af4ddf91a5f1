/*
 * Keeps at most one app-open ad loaded for a portrait activity and shows it on request. Loading
 * starts on construction and again after each dismissal or failed show. loadCallback stores the ad
 * and attaches fullScreenCallback, which clears the ad and the shown flag before reloading. showAd
 * shows a ready ad, or else polls for up to five seconds for one to arrive.
 */
package com.jalnenex.ads.ads_admob

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback
import adscore.AdsEventLogger as AdLogger
import adsmodel.AdType
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

class AppOpenManager(
    private val activity: Activity,
    private val id: String,
    private val logger: AdLogger,
    private val extras: List<AdmobBundleExtra<*>>
) {

    private var appOpenAd: AppOpenAd? = null
    private var isShowingAd = false
    private var isLoading = false
    private var placement = ""

    /**
     * Stores the loaded ad and attaches fullScreenCallback, so that the ad's dismissal or failure
     * drives the next load.
     */
    private val loadCallback = object : AppOpenAdLoadCallback() {
        override fun onAdLoaded(ad: AppOpenAd) {
            appOpenAd = ad
            appOpenAd?.fullScreenContentCallback = fullScreenCallback
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
        }
    }

    /**
     * appOpenAd is cleared before loadAd because loadAd returns early while an ad is held; without
     * this, the reload would be skipped.
     */
    private val fullScreenCallback = object : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            appOpenAd = null
            isShowingAd = false
            loadAd()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            appOpenAd = null
            isShowingAd = false
            loadAd()
        }

        // The placement logged is the one from the latest showAd call.
        override fun onAdShowedFullScreenContent() {
            isShowingAd = true
            logger.logAdShown(placement, AdType.AppOpen(id))
        }
    }

    init {
        loadAd()
    }

    private fun loadAd() {
        // Skips the request while an ad is still held, so at most one ad is cached.
        if(isAdAvailable()) return
        AppOpenAd.load(
            /* context = */ activity,
            /* adUnitId = */ id,
            /* adRequest = */ buildAdRequest(),
            /* orientation = */ AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            /* loadCallback = */ loadCallback
        )
    }

    private fun buildAdRequest(): AdRequest {
        val requestBuilder = AdRequest.Builder()
        // Each extra adds its bundle under its own class, in list order.
        extras.forEach { requestBuilder.addNetworkExtrasBundle(it.clazz, it.extras) }
        return requestBuilder.build()
    }

    private fun isAdAvailable() = appOpenAd != null

    /**
     * Returns without showing when an ad is already on screen, but the placement is still updated
     * first.
     */
    suspend fun showAd(placement: String) {
        this.placement = placement
        if (isShowingAd) return
        if (isAdAvailable()) {
            appOpenAd?.show(activity)
        } else {
            if (!isLoading) {
                loadAd()
            }
            // Poll for a loaded ad for up to five seconds.
            val showAd = withTimeoutOrNull(5 * 1000L) {
                // Checks every 500 ms, so there are about ten checks before the five-second
                // timeout yields null and nothing is shown.
                while (appOpenAd == null) delay(500L)
                appOpenAd
            }
            if(showAd != null) {
                showAd.show(activity)
            }
        }
    }
}
