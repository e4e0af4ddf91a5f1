package app.billing

/**
 * The stored purchase and session state, by the names AppPreferences keeps it under. PurchaseSettings
 * reads and writes the same values under other names: getRetryCount = sessionNumber, getLaunchCount
 * = repeatCount, isPremium / setNotificationsEnabled = reviewShown, isTrialActive, isDarkMode /
 * setDarkMode = rateShownThisSession, isRestored2 / setAdsEnabled = specialOfferShown,
 * setPurchaseToken = lastUpdateCoursesTimeStamp, getPurchaseToken / getLanguage / setLanguage =
 * lastUpdateJourneyTimeStamp; isOnboarded (the premium flag, also isPurchaseFlowEnabled) = hasPurchase ||
 * hasWebPurchase.
 */
interface PurchasePreferences {
    var sessionNumber: Int
    var hasPurchase: Boolean
    var lastUpdateCoursesTimeStamp: String
    var lastUpdateJourneyTimeStamp: String
    var rateShownThisSession: Boolean
    var reviewShown: Boolean
    val repeatCount: Int
    var specialOfferShown: Boolean
    var hasWebPurchase: Boolean
    var purchaseUUID: String

    fun updateHasPurchase(value: Boolean)
}
