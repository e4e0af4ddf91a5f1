package app.billing

import com.jalnenex.billing.core.BillingStateStore

/**
 * Preference accessors on top of BillingStateStore (AppPreferences implements both). The repeat
 * count and the premium flag (isOnboarded) are read-only here. The decompiled Java interface named
 * these members otherwise; the old name of each is given in its comment.
 */
interface PurchaseSettings : BillingStateStore {

    /** The number of the current session (getRetryCount). */
    var sessionNumber: Int

    /** A store purchase is recorded (key "is_premium"). */
    var hasPurchase: Boolean

    /** Server time of the last courses update (productId / setPurchaseToken). */
    var lastUpdateCoursesTimeStamp: String

    /** Server time of the last journeys update (purchaseToken / language). */
    var lastUpdateJourneyTimeStamp: String

    /** The rate dialog was shown in this session (isTrialActive, isDarkMode / setDarkMode, setIsDarkMode). */
    var rateShownThisSession: Boolean

    /** The review dialog was shown (isPremium / setNotificationsEnabled). */
    var reviewShown: Boolean

    /** getLaunchCount. */
    val repeatCount: Int

    /** The special offer was shown (isRestored2 / setAdsEnabled). */
    var specialOfferShown: Boolean

    /** A web purchase is recorded (key "is_premium_web"). */
    var hasWebPurchase: Boolean

    /** The id of the web purchase from the deep link. */
    var purchaseUUID: String

    /** Sets hasPurchase. */
    fun updateHasPurchase(value: Boolean)

    /** The premium flag: a store purchase or a web purchase is recorded. */
    val isOnboarded: Boolean

    /** Starts a new session: sessionNumber goes up by one. */
    fun clearCache()
}
