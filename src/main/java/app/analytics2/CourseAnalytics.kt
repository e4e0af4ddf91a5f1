/*
 * Passes each course event's name and params to the injected Analytics through logEventWithParams;
 * the three track methods do the same thing and differ only in the event type they accept.
 */
package app.analytics2

import javax.inject.Inject
import user.profile.Analytics

class CourseAnalytics @Inject constructor(private val analytics: Analytics) {
    fun trackCourseContinued(event: CourseContinuedEvent) {
        analytics.logEventWithParams(event.eventName, event.params)
    }

    fun trackCourseStarted(event: CourseStartedEvent) {
        analytics.logEventWithParams(event.eventName, event.params)
    }

    fun trackCourseUnlockTapped(event: CourseUnlockTappedEvent) {
        analytics.logEventWithParams(event.eventName, event.params)
    }
}
