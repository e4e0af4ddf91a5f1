/*
 * Loads the offered subscription product once, in viewModelScope when the view model is created,
 * and publishes it on purchaseFlow for the screen to render.
 */
package com.jalnenex.purchase.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnenex.idioms.common.domain.usecase.executeAsync
import com.jalnenex.billing.core.ProductInfo
import com.jalnenex.purchase.domain.usecase.GetObSubscriptionIdUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class PurchaseViewModel @Inject constructor(
    getObSubscriptionUseCase: GetObSubscriptionIdUseCase
) : ViewModel() {

    private val useCase = getObSubscriptionUseCase
    val purchaseFlow = MutableSharedFlow<ProductInfo>(replay = 1)

    init {
        viewModelScope.launch {
            // Replayed: the page may start collecting after the product has come.
            val info = useCase.executeAsync(this, Unit)
            // When executeAsync returns null nothing is emitted, so collectors keep waiting and
            // the title is never set.
            if (info != null) {
                purchaseFlow.emit(info)
            }
        }
    }
}
