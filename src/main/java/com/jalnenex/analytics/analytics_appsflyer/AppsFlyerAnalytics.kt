/*
 * Sends app events to AppsFlyer through the SDK singleton, which each instance initializes with
 * the dev key and starts in init. logEvent sends an empty parameter map.
 */
package com.jalnenex.analytics.analytics_appsflyer

import android.content.Context
import com.appsflyer.AppsFlyerLib
import user.profile.Analytics

/** Sends events to AppsFlyer; the SDK is started with devKey on creation. */
class AppsFlyerAnalytics(context: Context, devKey: String) : Analytics {

    /**
     * Prefers the application context, so the SDK is not handed a short-lived Activity.
     */
    private val context = context.applicationContext ?: context

    init {
        AppsFlyerLib.getInstance().init(devKey, null, this.context)
        AppsFlyerLib.getInstance().start(this.context)
    }

    override fun logEvent(eventName: String) {
        AppsFlyerLib.getInstance().logEvent(context, eventName, emptyMap())
    }

    override fun logEventWithParams(eventName: String, params: Map<String, String>) {
        AppsFlyerLib.getInstance().logEvent(context, eventName, params)
    }
}
