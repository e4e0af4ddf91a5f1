/*
 * Finds the idioms_quarter entry in the billing backend's product list.
 */
package com.jalnenex.idioms.gamespurchase.domain.usecase

import com.jalnenex.billing.core.PurchaseBackend
import com.jalnenex.idioms.common.domain.usecase.UseCase
import com.jalnenex.billing.core.ProductInfo
import javax.inject.Inject

class GetGamePurchaseProductInfoUseCase @Inject constructor(
    private val billingManager: PurchaseBackend
) : UseCase<Unit, ProductInfo?>(){
    override suspend fun execute(params: Unit): ProductInfo? {
        // first throws NoSuchElementException when nothing matches, so a missing product fails
        // rather than returning null.
        return billingManager.getProductsInfo().first { it.productId == "idioms_quarter" }
    }
}
