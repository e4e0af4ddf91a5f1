/*
 * Forwards the journey finish screen's shown and closed events to the injected Analytics, building
 * a new event object on each call.
 */
package analytics

import analytics.events2.FinishScreenClosedEvent
import analytics.events2.FinishScreenShownEvent
import javax.inject.Inject
import user.profile.Analytics

/** Logs the journey finish screen being shown and closed. */
class JourneyFinishAnalyticsHelper @Inject constructor(private val analytics: Analytics) {

    /**
     * Logs again on every call, so repeated updates log repeated shown events.
     */
    fun trackScreenUpdated() {
        analytics.logAnalyticsEvent(FinishScreenShownEvent())
    }

    fun trackCloseClick() {
        analytics.logAnalyticsEvent(FinishScreenClosedEvent())
    }
}
