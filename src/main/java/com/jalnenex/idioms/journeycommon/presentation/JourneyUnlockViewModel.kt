/*
 * Turns the unlock popup's choices into a result stored with navigator.putValue under the key
 * journey_unlock: ADS after an unlocked rewarded ad and CLOSE otherwise. It can also navigate to
 * the course unlock screen.
 */
package com.jalnenex.idioms.journeycommon.presentation

import ads.AdsManager
import adsmodel.RewardState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.common.navigation.Navigator
import com.jalnenex.idioms.common.navigation.params.InternalPurchaseResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class JourneyUnlockViewModel @Inject constructor(
    private val navigator: Navigator,
    private val adsManager: AdsManager
) : ViewModel() {

    /**
     * Set when a reward unlocks, so the dismissal caused by navigator.back() skips writing CLOSE
     * over the ADS result; that dismissal resets it.
     */
    private var adsUnlocked = false

    fun onDismissed() {
        if (adsUnlocked) {
            adsUnlocked = false
        } else {
            navigator.putValue("journey_unlock", InternalPurchaseResult.CLOSE)
        }
    }

    fun onUnlockCourses() {
        navigator.back()
        navigator.navigate(NavDestination.COURSES_UNLOCK)
    }

    fun watchAds() {
        viewModelScope.launch {
            // The empty callback is ignored, and only the returned RewardState decides the
            // outcome; a failed or skipped ad writes CLOSE and leaves the popup open.
            val adsResult = adsManager.showRewardedAd("journey_popup") { }
            val purchaseResult = if (adsResult == RewardState.UNLOCKED) {
                adsUnlocked = true
                navigator.back()
                InternalPurchaseResult.ADS
            } else {
                InternalPurchaseResult.CLOSE
            }
            navigator.putValue("journey_unlock", purchaseResult)
        }
    }
}

/** Back: the navigator pops this popup. */
private fun Navigator.back() = navigateBack()

/** The rewarded ad under the name this popup uses. */
private suspend fun AdsManager.showRewardedAd(adId: String, onUserEarned: () -> Unit): RewardState =
    showReward(adId, onUserEarned)
