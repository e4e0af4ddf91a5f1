/*
 * Registers the app's products with the purchase backend in one init call: six subscription ids
 * and one lifetime id.
 */
package com.jalnenex.idioms.domain.usecases

import com.jalnenex.billing.core.PurchaseBackend
import com.jalnenex.idioms.common.domain.usecase.UseCase
import com.jalnenex.billing.core.ProductRequest
import com.jalnenex.billing.core.ProductType

class RegisterSubscriptionProductsUseCase(
    private val billingManager: PurchaseBackend
) : UseCase<Unit, Unit>() {

    override suspend fun execute(params: Unit) {
        // The list is passed whole, so adding or renaming a product means editing it here;
        // "idioms_lifetime" must stay, because GetSpecialOfferProductUseCase looks it up by that
        // exact id.
        billingManager.init(
            listOf(
                ProductRequest(id = "idioms_test_subscription", type = ProductType.SUBSCRIPTION),
                ProductRequest(id = "idioms_week", type = ProductType.SUBSCRIPTION),
                ProductRequest(id = "idioms_weekly", type = ProductType.SUBSCRIPTION),
                ProductRequest(id = "idioms_month", type = ProductType.SUBSCRIPTION),
                ProductRequest(id = "idioms_quarter", type = ProductType.SUBSCRIPTION),
                ProductRequest(id = "idioms_year", type = ProductType.SUBSCRIPTION),
                ProductRequest(id = "idioms_lifetime", type = ProductType.LIFETIME)
            )
        )
    }
}
