package com.jalnenex.billing.web

import app.billing.PurchaseSettings

/**
 * Tells whether a web purchase is recorded (hasWebPurchase, stored as "is_premium_web"). No
 * purchase server is reached in this build, so only a recorded flag counts.
 */
class WebPurchaseManager(
    private val preferences: PurchaseSettings,
    private val logEvent: (String) -> Unit
) {
    suspend fun checkHasWebPurchase(): Boolean {
        val hasWebPurchase = preferences.hasWebPurchase
        if (hasWebPurchase) logEvent("web_purchase_restored")
        return hasWebPurchase
    }
}
