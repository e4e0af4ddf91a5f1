package onboarding

/**
 * The onboarding state kept on the device (implemented by the onboarding screen's
 * OnboardingPreferences): whether the user has passed the onboarding, and whether it was left
 * through its purchase page.
 */
interface OnboardingStorage {
    var obPassed: Boolean

    var obPurchased: Boolean

    fun isPassed(): Boolean = obPassed

    fun setPassed(passed: Boolean) {
        obPassed = passed
    }
}
