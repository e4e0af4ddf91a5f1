package analytics

import app.analytics.events.SellingScreenCloseReason
import app.analytics.events.SellingScreenClosedEvent
import app.analytics.events.SellingScreenShownEvent
import javax.inject.Inject
import user.profile.Analytics

/**
 * Logs a paywall being shown (selling_screen_shown) and closed (selling_screen_closed): source
 * names the paywall ("onboarding", "course_unlock", "game_subscribe"...), productId is the product
 * id, or the comma-joined ids the paywall offers.
 */
class SellingScreenAnalytics @Inject constructor(private val analytics: Analytics) {

    /** The paywall was shown. */
    fun logEvent(source: String, productId: String) {
        analytics.logAnalyticsEvent(SellingScreenShownEvent(source, productId))
    }

    /** The paywall was closed, by a purchase or not. */
    fun logPurchaseResult(source: String, productId: String, closeReason: SellingScreenCloseReason) {
        analytics.logAnalyticsEvent(SellingScreenClosedEvent(source, productId, closeReason))
    }
}
