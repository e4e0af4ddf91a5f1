/*
 * Wraps one AdMob rewarded ad. It loads an ad when constructed, shows it on request and loads a
 * new one after each dismissal or show failure. The load callback, the full-screen callback and
 * the reward listener all write to a shared RewardState flow, and showReward suspends until that
 * flow reaches an outcome. The reward listener only sets a flag, which the dismissal callback
 * turns into UNLOCKED or CANCELED.
 */
package com.jalnenex.ads.ads_admob

import adscore.AdsEventLogger as EventLogger
import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import adsmodel.AdType
import adsmodel.RewardState

internal class Rewarded(
    private val activity: Activity,
    private val id: String,
    private val eventLogger: EventLogger,
    private val extras: List<AdmobBundleExtra<*>>
) {
    private var rewardedAd: RewardedAd? = null
    private val state = MutableStateFlow(RewardState.NONE)
    private var placement: String = ""
    /**
     * Set by the reward listener and read once at dismissal, so it is cleared before each show.
     */
    private var rewardEarned: Boolean = false

    private fun loadAd() {
        val adRequest = AdRequest.Builder()
        for (extra in extras) {
            // Each extra adds its network's extras bundle under its class.
            adRequest.addNetworkExtrasBundle(extra.clazz, extra.extras)
        }
        RewardedAd.load(activity, id, adRequest.build(), object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                state.value = RewardState.FAILED_TO_LOAD
                rewardedAd = null
            }

            override fun onAdLoaded(ad: RewardedAd) {
                rewardedAd = ad
                // Attaching the callback here means every loaded ad triggers the next load once it
                // is dismissed or fails to show.
                rewardedAd?.setFullScreenContentCallback(refreshCallback)
                state.value = RewardState.LOADED
            }
        })
    }

    private val refreshCallback = object : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            // Both outcomes clear the ad and start loading a replacement, so the next showReward
            // may find an ad ready.
            state.value = if (rewardEarned) RewardState.UNLOCKED else RewardState.CANCELED
            rewardEarned = false
            rewardedAd = null
            loadAd()
        }

        override fun onAdFailedToShowFullScreenContent(error: AdError) {
            state.value = RewardState.FAILED_TO_SHOW
            rewardedAd = null
            loadAd()
        }

        override fun onAdShowedFullScreenContent() {
            eventLogger.logAdShown(placement, AdType.Rewarded(id))
            state.value = RewardState.OPENED
            rewardEarned = false
        }
    }

    suspend fun showReward(
        placement: String,
        showAppInBackground: () -> Unit
    ): RewardState {
        this.placement = placement
        this.rewardEarned = false
        val ad = rewardedAd
        if (ad != null) {
            showAppInBackground.invoke()
            ad.show(activity, rewardEarnedListener)
        } else {
            // A failed load is never retried on its own, so it is restarted here. In any other
            // state a load is assumed to be already in flight.
            if (state.value == RewardState.FAILED_TO_LOAD) {
                state.value = RewardState.NONE
                loadAd()
            }
            val newState = tryToReload()
            showAppInBackground.invoke()
            // On timeout it returns immediately, without waiting on the state flow.
            if (newState == null || rewardedAd == null) {
                eventLogger.logAdFailed(placement, AdType.Rewarded(id))
                return RewardState.FAILED_TO_LOAD
            } else {
                rewardedAd?.show(activity, rewardEarnedListener)
            }
        }
        // Suspends until an outcome state arrives; LOADED and OPENED are passed over.
        return state.filter {
            it == RewardState.FAILED_TO_LOAD
                    || it == RewardState.FAILED_TO_SHOW
                    || it == RewardState.CANCELED
                    || it == RewardState.UNLOCKED
        }.first()
    }

    // Waits up to 5 seconds for an ad to be loaded; returns null on timeout.
    private suspend fun tryToReload(): RewardState? {
        // Polls every 500 ms, so up to ten checks run before the 5000 ms limit returns null.
        return withTimeoutOrNull(5000) {
            while (rewardedAd == null) {
                delay(500)
            }
            state.first {
                it == RewardState.LOADED
            }
        }
    }

    /**
     * Only records that a reward was earned. The result is reported when the ad is dismissed.
     */
    private val rewardEarnedListener = OnUserEarnedRewardListener { rewardItem ->
        rewardEarned = true
    }

    /**
     * Initializers and init blocks run in declaration order, so placing init last means both
     * callback objects exist before the first load starts.
     */
    init {
        loadAd()
    }

}
