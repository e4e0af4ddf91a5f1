package ads

import model.AdState
import adsmodel.RewardState

/**
 * The app's ad service; AdmobManager implements it. adId is the placement name the ad is shown
 * for (e.g. "journey_popup", "app_start").
 */
interface AdsManager {
    /** Waits for an Activity, then starts the ad SDK and requests the configured ads. */
    suspend fun init()

    /** Shows a rewarded ad; onUserEarned runs when it is shown. UNLOCKED when the reward is earned. */
    suspend fun showReward(adId: String, onUserEarned: () -> Unit): RewardState

    /** Shows the app-open ad if one loads in time. */
    suspend fun showStartupAds(name: String)

    /** Shows an interstitial if one is loaded; NOT_LOADED or NONE otherwise. */
    suspend fun showInterstitial(adId: String): AdState
}
