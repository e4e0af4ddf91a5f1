/*
 * Drives a screen that sells course subscriptions. On creation it loads the products once, logs
 * the screen view with their comma-joined ids, publishes them through courses and preselects the
 * first flagged one. The UI may change the choice through selectProduct. onContinueClick buys the
 * chosen product as a subscription and leaves the screen on success, or signals continueFlow when
 * nothing is chosen. Closing logs a non-purchase result first.
 */
package com.jalnenex.idioms.unlock.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.SellingScreenAnalytics
import app.analytics.events.SellingScreenCloseReason
import com.jalnenex.billing.core.ProductRequest
import com.jalnenex.billing.core.ProductType
import com.jalnenex.idioms.unlock.domain.model.Product
import dagger.hilt.android.lifecycle.HiltViewModel
import extensions.emptyString as empty
import javax.inject.Inject
import com.jalnenex.idioms.common.domain.usecase.MakePurchaseUseCase
import com.jalnenex.idioms.common.domain.usecase.executeAsync
import com.jalnenex.idioms.common.navigation.Navigator
import com.jalnenex.idioms.unlock.domain.usecase.GetProductsUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CoursesUnlockViewModel @Inject constructor(
    private val navigator: Navigator,
    private val getProductsUseCase: GetProductsUseCase,
    private val makePurchaseUseCase: MakePurchaseUseCase,
    private val sellingScreenAnalyticsHelper: SellingScreenAnalytics,
) : ViewModel() {

    val courses = MutableLiveData<List<Product>>()

    /**
     * Emitted when continue is pressed with no product chosen; with no replay, an emission made
     * while nothing collects is lost.
     */
    val continueFlow = MutableSharedFlow<Unit>()

    /**
     * Starts null because courses holds no value at construction; it is set once products load or
     * when selectProduct runs.
     */
    private var selectedProduct = courses.value?.firstOrNull { it.isSelected }

    init {
        viewModelScope.launch {
            // A null result counts as no products, so the logged id list is then empty.
            val products = getProductsUseCase.executeAsync(viewModelScope, Unit) ?: emptyList()

            sellingScreenAnalyticsHelper.logEvent(
                source = "course_unlock",
                productId = products.joinToString(",") { it.id },
            )

            // Picks the first product flagged as selected, or none when no product carries the
            // flag.
            selectedProduct = products.firstOrNull { it.isSelected }
            courses.value = products
        }
    }

    private fun sendUnlockAnalytics(purchased: Boolean) {
        sellingScreenAnalyticsHelper.logPurchaseResult(
            source = "course_unlock",
            productId = courses.value?.joinToString(",") { it.id } ?: String.empty(),
            closeReason = SellingScreenCloseReason.fromPurchaseFlag(purchased)
        )
    }

    fun onCloseClick() {
        sendUnlockAnalytics(purchased = false)
        navigator.navigateBack()
    }

    fun onContinueClick() {
        val product = selectedProduct

        if (product != null) {
            viewModelScope.launch {
                makePurchaseUseCase.executeAsync(
                    parameters = MakePurchaseUseCase.Params(
                        product = ProductRequest(product.id, ProductType.SUBSCRIPTION),
                        source = "course_unlock"
                    ),
                    coroutineScope = this
                    // Only a completed purchase closes the screen; otherwise the user stays on it.
                ).let { purchased -> if (purchased != true) return@launch }

                sendUnlockAnalytics(purchased = true)
                navigator.navigateBack()
            }
        } else {
            viewModelScope.launch {
                continueFlow.emit(Unit)
            }
        }
    }

    /**
     * Only this stored choice changes; the isSelected flags inside courses stay as loaded.
     */
    fun selectProduct(productItem: Product) {
        selectedProduct = productItem
    }
}
