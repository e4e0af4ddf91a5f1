package com.jalnenex.idioms.domain.usecases

import onboarding.OnboardingStorage

/**
 * The onboarding counts as completed once it was passed.
 */
internal fun OnboardingStorage.isCompleted(): Boolean = obPassed
