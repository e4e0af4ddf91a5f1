package analytics

import javax.inject.Inject
import user.profile.Analytics
import user.profile.UserProfile

/**
 * Logs the course-learning events: lesson start (AnalyticsEvent) and finish (LessonEvent), final
 * test start (FinalTestFinishEvent) and finish (FinalTestEvent).
 */
class AnalyticsHelper @Inject constructor(private val analytics: Analytics) {

    fun logEvent(event: UserProfile) {
        analytics.logAnalyticsEvent(event)
    }
}
