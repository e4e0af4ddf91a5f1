/*
 * Drives the game subscription selling screen. On creation it loads the idioms_quarter product
 * into a state flow and logs a screen event. On purchase it buys a quarter product that it fetches
 * separately. Every exit, whether by back, close, cancel or after a purchase attempt, navigates
 * back and stores an InternalPurchaseResult under the key purchase.
 */
package com.jalnenex.idioms.gamespurchase.presentation

import analytics.SellingScreenAnalytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnenex.idioms.common.domain.usecase.MakePurchaseUseCase
import com.jalnenex.idioms.common.domain.usecase.executeAsync
import com.jalnenex.idioms.common.navigation.Navigator
import com.jalnenex.idioms.common.navigation.params.InternalPurchaseResult
import com.jalnenex.idioms.games_common.domain.usecase.QuarterProductUseCase
import com.jalnenex.idioms.gamespurchase.domain.usecase.GetGamePurchaseProductInfoUseCase
import app.analytics.events.SellingScreenCloseReason
import extensions.empty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import com.jalnenex.billing.core.ProductInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class GamePurchaseViewModel @Inject constructor(
    private val navigator: Navigator,
    private val makePurchaseUseCase: MakePurchaseUseCase,
    private val getGameProductUseCase: QuarterProductUseCase,
    private val getGamePurchaseProductInfoUseCase: GetGamePurchaseProductInfoUseCase,
    private val sellingScreenAnalyticsHelper: SellingScreenAnalytics,
) : ViewModel() {
    /**
     * Stays null until the init load succeeds; while it is null, analytics falls back to an empty
     * product id.
     */
    private val productFlow = MutableStateFlow<ProductInfo?>(null)

    init {
        viewModelScope.launch {
            // A null result leaves the flow null and skips the screen event.
            getGamePurchaseProductInfoUseCase.executeAsync(this, Unit)?.let {
                productFlow.emit(it)
                sellingScreenAnalyticsHelper.logEvent("game_subscribe", it.productId)
            }
        }
    }

    /**
     * Back, close and cancel all land here and report CLOSE.
     */
    private fun closeScreen() {
        navigator.navigateBack()
        navigator.putValue("purchase", InternalPurchaseResult.CLOSE)
    }

    /**
     * Returns the mutable flow itself, so callers can also write to it; displayTrialTotal hands
     * out this same instance.
     */
    fun productFlow(): MutableStateFlow<ProductInfo?> = productFlow

    /** The product the screen shows the trial price of. */
    val displayTrialTotal: MutableStateFlow<ProductInfo?> get() = productFlow

    fun onBackPressed() {
        closeScreen()
    }

    fun onPurchaseClick() {
        viewModelScope.launch {
            // The product bought comes from QuarterProductUseCase, not from productFlow, which
            // only supplies the id for analytics.
            val gameProduct = getGameProductUseCase.executeAsync(this, Unit)
            // A missing product and a null purchase result both become false, which leads to
            // CLOSE.
            val purchaseResult = if (gameProduct != null) {
                makePurchaseUseCase.executeAsync(
                    this,
                    MakePurchaseUseCase.Params(
                        product = gameProduct,
                        source = "game_subscribe"
                    )
                ) ?: false
            } else false

            sellingScreenAnalyticsHelper.logPurchaseResult(
                "game_subscribe",
                productFlow.value?.productId ?: String.empty(),
                SellingScreenCloseReason.fromPurchaseFlag(purchaseResult)
            )

            // Runs after success and failure alike, and reports PURCHASED only when purchaseResult
            // is true.
            navigator.navigateBack()
            navigator.putValue(
                "purchase",
                if (purchaseResult) {
                    InternalPurchaseResult.PURCHASED
                } else {
                    InternalPurchaseResult.CLOSE
                }
            )
        }
    }

    fun onCloseClick() {
        closeScreen()
    }

    fun onCancelClick() = onCloseClick()
}
