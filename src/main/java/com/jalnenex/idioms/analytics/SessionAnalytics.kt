/*
 * Decorates another Analytics so every forwarded event carries a "session" parameter. The id is
 * read from SessionProvider once, on first use, and reused for this instance's lifetime. Only
 * logEventWithParams also writes the event name to the Crashlytics log. logEvent forwards through
 * the wrapped logEventWithParams with the session as its only parameter.
 */
package com.jalnenex.idioms.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import result.SessionProvider
import user.profile.Analytics

class SessionAnalytics(
    private val wrappedAnalytics: Analytics,
    private val sessionProvider: SessionProvider
) : Analytics {

    private val sessionId: String by lazy {
        sessionProvider.getSessionId().toString()
    }

    override fun logEventWithParams(eventName: String, params: Map<String, String>) {
        // The copy leaves the caller's map unchanged; the "session" put then overrides any caller
        // value under that key.
        val paramsWithSession = params.toMutableMap()
        paramsWithSession["session"] = sessionId
        wrappedAnalytics.logEventWithParams(
            eventName,
            paramsWithSession
        )

        FirebaseCrashlytics.getInstance().log(eventName)
    }

    override fun logEvent(eventName: String) {
        wrappedAnalytics.logEventWithParams(
            eventName,
            mapOf(
                "session" to sessionId
            )
        )
    }
}
