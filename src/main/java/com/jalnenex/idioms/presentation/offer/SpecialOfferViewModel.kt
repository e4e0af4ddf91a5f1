/*
 * Runs a special-offer screen. On creation it loads the offer product and a list of idiom
 * categories into state flows, and starts a per-second countdown that it exposes as text. The
 * countdown only moves after resumeTimer is called and stops again on pauseTimer. When it passes
 * zero, the screen navigates back. Continue buys the loaded product as a lifetime purchase,
 * restore asks the billing backend to restore purchases, and each navigates back on success.
 */
package com.jalnenex.idioms.presentation.offer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnenex.billing.core.ProductInfo
import com.jalnenex.billing.core.ProductRequest
import com.jalnenex.billing.core.ProductType
import com.jalnenex.billing.core.PurchaseBackend
import com.jalnenex.billing.core.PurchaseResult
import com.jalnenex.idioms.common.getOrDefault
import com.jalnenex.idioms.common.navigation.Navigator
import com.jalnenex.idioms.common.domain.usecase.MakePurchaseUseCase
import com.jalnenex.idioms.domain.usecases.GetAllIdiomCategoriesUseCase
import com.jalnenex.idioms.domain.usecases.GetSpecialOfferProductUseCase
import extensions.emptyString
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import model.IdiomCategory

@HiltViewModel
class SpecialOfferViewModel @Inject constructor(
    private val navigator: Navigator,
    private val billingManager: PurchaseBackend,
    private val getSpecialOfferProductUseCase: GetSpecialOfferProductUseCase,
    private val makePurchaseUseCase: MakePurchaseUseCase,
    private val getSpecialOfferItemsUseCase: GetAllIdiomCategoriesUseCase
) : ViewModel() {

    /**
     * Starts false, so the displayed time stays at "00:00:32" until resumeTimer is called.
     */
    private var timerActive = false
    private val productState = MutableStateFlow<ProductInfo?>(null)

    private val timerState = MutableStateFlow(String.emptyString())

    private val itemsState = MutableStateFlow<List<IdiomCategory>>(emptyList())

    /**
     * The three coroutines run on their own, so the product, timer text and items can arrive in
     * any order.
     */
    init {
        viewModelScope.launch {
            // If the lookup fails, the flow stays null, and onContinueClick then does nothing.
            val productResult = getSpecialOfferProductUseCase(Unit).getOrDefault(null)
            productState.value = productResult
        }
        viewModelScope.launch {
            launchTimer()
        }
        viewModelScope.launch {
            val itemsResult = getSpecialOfferItemsUseCase(Unit).getOrDefault(listOf())
            itemsState.value = itemsResult
        }
    }

    /**
     * The mutable flows themselves are returned, so callers can also write to them.
     */
    fun getItemsFlow() = itemsState

    fun getProductFlow() = productState

    fun getTimerFlow() = timerState

    private suspend fun launchTimer() {
        var i = 32
        while (i >= 0) {
            // Pads single digits, so 32 shows "00:00:32" and 5 shows "00:00:05".
            timerState.value = if (i > 9) {
                "00:00:$i"
            } else {
                "00:00:0$i"
            }
            delay(1000)
            // the countdown holds its value while the timer is paused (timerActive unset)
            if (!timerActive) continue
            i--
        }
        // Reached once "00:00:00" has been shown for a second and i drops to -1.
        onCloseClick()
    }

    fun onCloseClick() {
        navigator.navigateBack()
    }

    fun onContinueClick() {
        if (productState.value == null) return
        viewModelScope.launch {
            // The product is read again inside the coroutine, so a null value at that point skips
            // the purchase.
            val productId = productState.value?.productId ?: return@launch
            val result = makePurchaseUseCase(
                MakePurchaseUseCase.Params(
                    product = ProductRequest(
                        id = productId,
                        type = ProductType.LIFETIME
                    ),
                    source = "special_offer"
                )
            ).getOrDefault(false)
            // A failed or declined purchase leaves the screen open.
            if (result) navigator.navigateBack()
        }
    }

    fun onRestoreClick() {
        viewModelScope.launch {
            val result = billingManager.restorePurchases()
            if (result == PurchaseResult.Success) navigator.navigateBack()
        }
    }

    fun resumeTimer() {
        timerActive = true
    }

    fun pauseTimer() {
        timerActive = false
    }
}
