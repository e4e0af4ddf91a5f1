/*
 * Builds a billing request for the subscription product idioms_quarter; it takes no input, keeps
 * no state and returns an equal request on every call.
 */
package com.jalnenex.idioms.games_common.domain.usecase

import com.jalnenex.idioms.common.domain.usecase.UseCase
import com.jalnenex.billing.core.ProductRequest
import com.jalnenex.billing.core.ProductType
import javax.inject.Inject

class QuarterProductUseCase @Inject constructor() : UseCase<Unit, ProductRequest>() {
    override suspend fun execute(params: Unit): ProductRequest {
        return ProductRequest(
            id = "idioms_quarter",
            type = ProductType.SUBSCRIPTION
        )
    }

    companion object
}
