/*
 * Buys a product through the purchase backend and returns whether the result was Success, after
 * first looking up that product's info so its price and currency can be logged as a conversion
 * with a new UserProfile.
 */
package com.jalnenex.idioms.common.domain.usecase

import user.profile.ProfileEnricher
import profile.UserProfile
import com.jalnenex.billing.core.ProductRequest
import com.jalnenex.billing.core.PurchaseBackend
import com.jalnenex.billing.core.PurchaseResult
import javax.inject.Inject

class MakePurchaseUseCase @Inject constructor(
    private val billingManager: PurchaseBackend,
    private val conversionLogger: ProfileEnricher,
) : UseCase<MakePurchaseUseCase.Params, Boolean>() {

    override suspend fun execute(params: Params): Boolean {
        // Throws when no product id matches, which UseCase.invoke turns into a DataResult.Error
        // before any purchase starts.
        val productInfo = billingManager.getProductsInfo()
            .first { it.productId == params.product.id }
        val result = billingManager.purchase(params.product, params.source)
        val success = when (result) {
            PurchaseResult.Success -> true
            else -> false
        }
        // For example, 4_990_000 micros becomes 4.99.
        val price = (productInfo.priceMicros) / 1_000_000f // Convert to standard units
        conversionLogger.logConversion(UserProfile(), price, productInfo.currencyCode)
        return success
    }

    data class Params(
        val product: ProductRequest,
        val source: String
    )
}
