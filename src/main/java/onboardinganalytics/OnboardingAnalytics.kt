package onboardinganalytics

import javax.inject.Inject
import user.profile.Analytics
import user.profile.UserProfile

/** Sends the onboarding's page and close events. */
class OnboardingAnalytics @Inject constructor(private val analytics: Analytics) {

    /** The page just shown ([event]) after the one left ([pageEvent], null on the first page). */
    fun trackPage(event: UserProfile, pageEvent: UserProfile?) {
        pageEvent?.let { analytics.logAnalyticsEvent(it) }
        analytics.logAnalyticsEvent(event)
    }

    fun trackClose(event: CloseEvent, totalSlides: Int) {
        analytics.logAnalyticsEvent(event.withTotalSlides(totalSlides))
    }
}
