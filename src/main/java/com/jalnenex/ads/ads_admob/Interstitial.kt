/*
 * Loads one interstitial ad on construction and reloads it after each close or failed show,
 * publishing progress in a state flow. The load callbacks set the cached ad and LOADED or
 * NOT_LOADED, and log failures. fullScreenCallback logs the shown ad, drops the cached instance
 * once it is shown, and marks OPENED and then CLOSED. showInter either shows the cached ad and
 * suspends on that flow until CLOSED, or starts a load and returns NOT_LOADED.
 */
package com.jalnenex.ads.ads_admob

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import adscore.AdsEventLogger as AdLogger
import adsmodel.AdType
import model.AdState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

class Interstitial(
    private val activity: Activity,
    private val id: String,
    private val logger: AdLogger,
    extras: List<AdmobBundleExtra<*>>
) {

    /**
     * Starts at NONE. As a StateFlow, it holds only the latest value, which is what showInter
     * waits on.
     */
    private val state: MutableStateFlow<AdState> = MutableStateFlow(AdState.NONE)

    private var interstitialAd: InterstitialAd? = null
    private val extras = extras
    private var placement = ""

    init {
        loadAd()
    }

    private val fullScreenCallback = object : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            state.value = AdState.CLOSED
            loadAd()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            interstitialAd = null
            state.value = AdState.CLOSED
            loadAd()
        }

        override fun onAdShowedFullScreenContent() {
            logger.logAdShown(placement, AdType.Interstitial(id))
            state.value = AdState.OPENED
            // Clearing the reference once the ad is shown means that a second showInter before the
            // reload completes takes the load path instead of showing the same instance again.
            interstitialAd = null
        }
    }

    private fun loadAd() {
        val requestBuilder = AdRequest.Builder()
        extras.forEach { requestBuilder.addNetworkExtrasBundle(it.clazz, it.extras) }
        requestBuilder.build()

        InterstitialAd.load(
            activity,
            id,
            requestBuilder.build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // The placement here is whatever the last showInter set, and it is empty for
                    // the load started in init.
                    logger.logAdFailed(placement, AdType.Interstitial(id))
                    state.value = AdState.NOT_LOADED
                    interstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    this@Interstitial.interstitialAd = interstitialAd
                    this@Interstitial.interstitialAd?.fullScreenContentCallback = fullScreenCallback
                    state.value = AdState.LOADED
                }
            }
        )
    }

    // Suspends until the shown ad is closed; returns NOT_LOADED at once when no ad is ready.
    suspend fun showInter(placement: String): AdState {
        this.placement = placement
        interstitialAd?.let {
            it.show(activity)
            // Suspends until fullScreenCallback sets CLOSED, on dismissal or on a failed show; if
            // neither fires, this call never returns.
            return state.filter { state -> state == AdState.CLOSED }.first()
        }
            ?: run {
                // A missing ad triggers a new load, so a later call may find one ready.
                loadAd()
                return AdState.NOT_LOADED
            }
    }
}
