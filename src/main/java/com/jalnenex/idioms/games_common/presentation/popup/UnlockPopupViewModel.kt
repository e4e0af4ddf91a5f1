/*
 * Runs the popup's unlock choices and posts an InternalPurchaseResult under the purchase key.
 * watchAds and startTrial post ADS, PURCHASED or CLOSE once their flow ends, and they set the skip
 * flag so the dismiss that follows is ignored. A plain dismiss posts CLOSE through onDismissed.
 */
package com.jalnenex.idioms.games_common.presentation.popup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ads.AdsManager
import adsmodel.RewardState
import com.jalnenex.idioms.common.domain.usecase.MakePurchaseUseCase
import com.jalnenex.idioms.common.domain.usecase.executeAsync
import com.jalnenex.idioms.common.navigation.Navigator
import com.jalnenex.idioms.common.navigation.params.InternalPurchaseResult
import com.jalnenex.idioms.games_common.domain.usecase.QuarterProductUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@HiltViewModel
class UnlockPopupViewModel @Inject constructor(
    private val navigator: Navigator,
    private val makePurchaseUseCase: MakePurchaseUseCase,
    private val getGameProductUseCase: QuarterProductUseCase,
    private val adsManager: AdsManager
): ViewModel() {

    // Set once a result has been posted, so the following dismiss does not overwrite it with CLOSE
    private var skipDismissResult = false

    fun watchAds() {
        viewModelScope.launch {
            // showReward suspends until the ad flow ends; only RewardState.UNLOCKED gives ADS, and
            // any other state gives CLOSE.
            val result = adsManager.showReward("game_popup") { }
            // Set before navigateBack, so the flag is already true when the resulting dismiss
            // reaches onDismissed.
            skipDismissResult = true
            navigator.navigateBack()
            navigator.putValue(
                "purchase",
                if (result == RewardState.UNLOCKED) InternalPurchaseResult.ADS
                else InternalPurchaseResult.CLOSE
            )
        }
    }

    fun startTrial() {
        MainScope().launch {
            val product = getGameProductUseCase.executeAsync(this, Unit)
            // A null product skips the purchase and yields false, which gives CLOSE; a product
            // found with a purchase that returns true gives PURCHASED.
            val result = product?.let {
                makePurchaseUseCase.executeAsync(
                    this,
                    MakePurchaseUseCase.Params(it, "game_popup")
                )
            } ?: false

            skipDismissResult = true
            navigator.navigateBack()
            navigator.putValue(
                "purchase",
                if (result) InternalPurchaseResult.PURCHASED
                else InternalPurchaseResult.CLOSE
            )
        }
    }

    fun onDismissed() {
        if (skipDismissResult) {
            // Reset so the flag covers only one dismiss.
            skipDismissResult = false
            return
        }
        navigator.putValue("purchase", InternalPurchaseResult.CLOSE)
    }
}
