/*
 * Returns the product info whose id is "idioms_lifetime", the single lifetime product registered
 * by RegisterSubscriptionProductsUseCase.
 */
package com.jalnenex.idioms.domain.usecases

import com.jalnenex.billing.core.PurchaseBackend
import com.jalnenex.idioms.common.domain.usecase.UseCase
import com.jalnenex.billing.core.ProductInfo

class GetSpecialOfferProductUseCase(
    private val billingManager: PurchaseBackend
) : UseCase<Unit, ProductInfo>() {

    override suspend fun execute(params: Unit): ProductInfo {
        // Throws NoSuchElementException when the backend lists no product with that id.
        return billingManager.getProductsInfo().first { it.productId == "idioms_lifetime" }
    }
}
