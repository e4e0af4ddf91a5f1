package com.jalnenex.billing.core

/**
 * The app's billing service: GoogleBillingManager implements it (Play Billing).
 */
interface PurchaseBackend {

    /** Connects and loads the details of the given products; onComplete runs once connected. */
    fun init(products: List<ProductRequest>, onComplete: () -> Unit = {})

    /** Reads the owned purchases and stores the flag; Success when one is owned. */
    suspend fun restorePurchases(): PurchaseResult

    /** The details of the products given to init. */
    suspend fun getProductsInfo(): List<ProductInfo>

    /** Runs the store's purchase flow for product; source names the screen that asked. */
    suspend fun purchase(product: ProductRequest, source: String): PurchaseResult
}
