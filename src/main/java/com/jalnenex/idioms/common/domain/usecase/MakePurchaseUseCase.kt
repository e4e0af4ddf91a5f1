package com.jalnenex.idioms.common.domain.usecase

import user.profile.ProfileEnricher
import analytics.UserProfile
import billing.ProductRequest
import billing.PurchaseResult
import com.jalnenex.billing.core.PurchaseBackend

class MakePurchaseUseCase(
    private val billingManager: PurchaseBackend,
    private val conversionLogger: ProfileEnricher,
) : UseCase<MakePurchaseUseCase.Params, Boolean>() {

    override suspend fun execute(params: Params): Boolean {
        // first throws if no queried purchase matches the product id; invoke turns that into
        // DataResult.Error.
        val productInfo = billingManager.queryPurchases()
            .first { it.productId == params.product.id }
        val result = billingManager.verifyPurchase(params.product, params.source)
        val success = when (result) {
            PurchaseResult.Success -> true
            else -> false
        }
        // Micros to units, e.g. 2_990_000 micros gives 2.99.
        val price = (productInfo.priceMicros) / 1_000_000f // Convert to standard units
        conversionLogger.enrich(UserProfile(), price, productInfo.currencyCode)
        return success
    }

    data class Params(
        val product: ProductRequest,
        val source: String
    )
}
