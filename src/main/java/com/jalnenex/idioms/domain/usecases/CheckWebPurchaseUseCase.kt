/*
 * Suspends until the deep link state reports RECEIVED, then asks the web purchase manager to check
 * for a web purchase.
 */
package com.jalnenex.idioms.domain.usecases

import com.jalnenex.billing.web.DeepLinkManager
import com.jalnenex.billing.web.WebPurchaseManager
import com.jalnenex.idioms.common.domain.usecase.UseCase
import deeplink.PurchaseState
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout

class CheckWebPurchaseUseCase(
    private val deepLinkChecker: DeepLinkManager,
    private val webPurchaseManager: WebPurchaseManager
) : UseCase<Unit, Unit>() {
    override suspend fun execute(params: Unit) {
        // Wait up to 5 seconds for the deep link to be received
        withTimeout(5_000) {
            // first() returns on the earliest RECEIVED emission; if none arrives in time,
            // withTimeout throws and checkHasWebPurchase is never reached.
            deepLinkChecker.getDeepLinkState()
                .filter { it == PurchaseState.RECEIVED }
                .first()
        }

        webPurchaseManager.checkHasWebPurchase()
    }
}
