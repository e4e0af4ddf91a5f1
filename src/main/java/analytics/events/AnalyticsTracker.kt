package analytics.events

import user.profile.Analytics

/**
 * Forwards each game-selection event to the injected analytics instance.
 */
class AnalyticsTracker(private val analytics: Analytics) {

    fun logEvent(event: GameSelectedEvent) {
        analytics.trackEvent(event)
    }

}
