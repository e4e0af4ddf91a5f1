package analytics

import user.profile.Analytics

/** Passes to delegate only the events whose names are in eventNames. */
class AppsFlyerLogger(
    private val delegate: Analytics,
    private val eventNames: List<String>
) : Analytics {

    override fun logEvent(eventName: String) {
        if (eventName in eventNames) delegate.logEvent(eventName)
    }

    override fun logEventWithParams(eventName: String, params: Map<String, String>) {
        if (eventName in eventNames) delegate.logEventWithParams(eventName, params)
    }
}
