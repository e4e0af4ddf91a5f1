/*
 * Hands each game-selection event to the injected Analytics instance through logAnalyticsEvent.
 */
package analytics.events

import javax.inject.Inject
import user.profile.Analytics

class AnalyticsTracker @Inject constructor(private val analytics: Analytics) {

    fun logEvent(event: GameSelectedEvent) {
        analytics.logAnalyticsEvent(event)
    }

}
