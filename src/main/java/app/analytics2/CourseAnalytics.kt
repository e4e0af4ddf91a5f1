package app.analytics2

import user.profile.Analytics

/**
 * Each method forwards the event's name and params to analytics.track unchanged, with no
 * filtering.
 */
class CourseAnalytics(private val analytics: Analytics) {
    fun trackCourseContinued(event: CourseContinuedEvent) {
        analytics.track(event.eventName, event.params)
    }

    fun trackCourseStarted(event: CourseStartedEvent) {
        analytics.track(event.eventName, event.params)
    }

    fun trackCourseUnlockTapped(event: CourseUnlockTappedEvent) {
        analytics.track(event.eventName, event.params)
    }
}
