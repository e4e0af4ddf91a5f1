package com.jalnenex.idioms.games_common.domain.usecase

import com.jalnenex.idioms.common.domain.usecase.UseCase
import billing.ProductRequest
import billing.ProductType

class QuarterProductUseCase : UseCase<Unit, ProductRequest>() {
    override suspend fun execute(params: Unit): ProductRequest {
        // Always the same fixed subscription request. The Unit params carry nothing.
        return ProductRequest(
            id = "idioms_quarter",
            type = ProductType.SUBSCRIPTION
        )
    }

    companion object
}
