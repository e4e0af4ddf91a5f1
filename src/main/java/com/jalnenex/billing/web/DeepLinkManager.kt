package com.jalnenex.billing.web

import app.billing.PurchaseSettings
import deeplink.PurchaseState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Checks whether the app was opened by a web-purchase deep link. The link's purchase id is kept in
 * the preferences (purchaseUUID); without one the state becomes NOT_RECEIVED.
 */
class DeepLinkManager(
    private val preferences: PurchaseSettings,
    private val logEvent: (String) -> Unit
) {
    private val state = MutableStateFlow(PurchaseState.NONE)

    fun getDeepLinkState(): Flow<PurchaseState> = state

    suspend fun checkForDeepLinkRequest() {
        state.value = if (preferences.purchaseUUID.isNotEmpty()) {
            logEvent("web_purchase_link_received")
            PurchaseState.RECEIVED
        } else {
            PurchaseState.NOT_RECEIVED
        }
    }
}
