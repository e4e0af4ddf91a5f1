package onboarding

/**
 * The onboarding state kept on the device (implemented by the onboarding screen's
 * OnboardingPreferences): whether the user has passed the onboarding.
 */
interface OnboardingStorage {
    var obPassed: Boolean
}
