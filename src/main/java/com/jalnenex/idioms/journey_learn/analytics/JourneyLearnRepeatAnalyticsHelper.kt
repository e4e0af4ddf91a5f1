package com.jalnenex.idioms.journey_learn.analytics

import javax.inject.Inject

import kotlinx.coroutines.coroutineScope
import user.profile.Analytics

class JourneyLearnRepeatAnalyticsHelper @Inject constructor(private val analytics: Analytics) {

    suspend fun sendRepeatFinishedEvent() {
        // coroutineScope returns only after everything started inside it finishes, so callers
        // resume once logging is done.
        coroutineScope {
            analytics.logAnalyticsEvent(RevisionCompletedEvent(0))
        }
    }

    suspend fun sendRepeatStartedEvent(count: Int) {
        coroutineScope {
            analytics.logAnalyticsEvent(RevisionStartedEvent(0, count))
        }
    }
}
