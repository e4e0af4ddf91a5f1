/*
 * Writes analytics events to Timber at the wtf level under the "analytics_logger" tag, with
 * parameters rendered through Map's toString as "{key=value}".
 */
package com.jalnenex.idioms.analytics

import timber.log.Timber
import user.profile.Analytics

class TimberAnalytics : Analytics {
    override fun logEventWithParams(eventName: String, params: Map<String, String>) {
        Timber.tag("analytics_logger").wtf(
            "$eventName $params"
        )
    }

    override fun logEvent(eventName: String) {
        Timber.tag("analytics_logger").wtf(
            eventName
        )
    }
}
