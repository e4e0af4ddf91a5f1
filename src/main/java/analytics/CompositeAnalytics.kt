package analytics

import user.profile.Analytics

/** Sends every event to each of the given loggers, in order. */
class CompositeAnalytics(private val loggers: List<Analytics>) : Analytics {

    override fun logEvent(eventName: String) {
        loggers.forEach { it.logEvent(eventName) }
    }

    override fun logEventWithParams(eventName: String, params: Map<String, String>) {
        loggers.forEach { it.logEventWithParams(eventName, params) }
    }
}
