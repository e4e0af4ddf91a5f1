package user.profile

/**
 * The app's analytics sink. SessionAnalytics, CompositeAnalytics and the SDK loggers implement it.
 */
interface Analytics {

    fun logEvent(eventName: String)

    fun logEventWithParams(eventName: String, params: Map<String, String>)

    /** Logs an event object by its key and attributes. */
    fun <T : UserProfile> logAnalyticsEvent(analyticsEvent: T) {
        logEventWithParams(analyticsEvent.key, analyticsEvent.attributes)
    }
}
