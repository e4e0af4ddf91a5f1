package com.jalnenex.idioms.journey_learn.analytics

import kotlinx.coroutines.coroutineScope
import user.profile.Analytics

class JourneyLearnRepeatAnalyticsHelper(private val analytics: Analytics) {

    suspend fun sendRepeatFinishedEvent() {
        // coroutineScope returns only after everything started inside it finishes, so callers
        // resume once logging is done.
        coroutineScope {
            analytics.logEvent(RevisionCompletedEvent(0))
        }
    }

    suspend fun sendRepeatStartedEvent(count: Int) {
        coroutineScope {
            analytics.logEvent(RevisionStartedEvent(count, 0))
        }
    }
}
