/*
 * Picks the billing product to offer, taking its id from the remote string "obSubscriptionId". The
 * id is used only when it is in SubscriptionIds.all; a failed lookup or an unknown id falls back
 * to "idioms_weekly".
 */
package com.jalnenex.purchase.domain.usecase

import com.jalnenex.billing.core.PurchaseBackend
import com.jalnenex.idioms.common.domain.usecase.UseCase
import com.jalnenex.billing.core.ProductInfo
import javax.inject.Inject
import result.StringProvider
import result.SubscriptionIds

class GetObSubscriptionIdUseCase @Inject constructor(
    private val remoteConfig: StringProvider,
    private val billingManager: PurchaseBackend
) : UseCase<Unit, ProductInfo>() {

    override suspend fun execute(params: Unit): ProductInfo {
        val subscriptionId = when (val value = remoteConfig.getString("obSubscriptionId")) {
            is StringProvider.Outcome.Success -> if (value.value in SubscriptionIds.all) value.value else "idioms_weekly"
            else -> "idioms_weekly"
        }

        // first throws NoSuchElementException when no loaded product has the chosen id.
        return billingManager.getProductsInfo().first { it.productId == subscriptionId }
    }
}
