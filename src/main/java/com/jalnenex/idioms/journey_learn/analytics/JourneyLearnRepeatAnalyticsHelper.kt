/*
 * Logs analytics events for the start of a repeat session, carrying the given count, and for its
 * end. Each call wraps one logEvent call in coroutineScope, and logEvent forwards to
 * logAnalyticsEvent.
 */
package com.jalnenex.idioms.journey_learn.analytics

import kotlinx.coroutines.coroutineScope
import user.profile.Analytics
import user.profile.UserProfile
import javax.inject.Inject

class JourneyLearnRepeatAnalyticsHelper @Inject constructor(private val analytics: Analytics) {

    suspend fun sendRepeatFinishedEvent() {
        coroutineScope {
            analytics.logEvent(RevisionCompletedEvent(0))
        }
    }

    /**
     * count is passed unchanged as the second argument of RevisionStartedEvent.
     */
    suspend fun sendRepeatStartedEvent(count: Int) {
        coroutineScope {
            analytics.logEvent(RevisionStartedEvent(0, count))
        }
    }
}

/** Logs an event with its key and attributes. */
private fun Analytics.logEvent(event: UserProfile) = logAnalyticsEvent(event)
