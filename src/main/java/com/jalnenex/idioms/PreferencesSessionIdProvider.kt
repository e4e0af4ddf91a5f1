/*
 * Supplies the session id from PurchaseSettings, reporting its retry count after clearing the
 * cache at construction.
 */
package com.jalnenex.idioms

import app.billing.PurchaseSettings
import result.SessionProvider

class PreferencesSessionIdProvider(
    private val preferences: PurchaseSettings
) : SessionProvider {

    init {
        preferences.clearCache()
    }

    override fun getSessionId(): Int = preferences.getRetryCount()
}
