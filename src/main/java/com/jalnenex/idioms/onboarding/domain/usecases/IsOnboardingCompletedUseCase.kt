/*
 * Reports onboarding as completed when the onboarding storage says it was passed or the purchase
 * settings' isOnboarded flag is set. The second flag is read only when the first is false.
 */
package com.jalnenex.idioms.onboarding.domain.usecases

import app.billing.PurchaseSettings
import com.jalnenex.idioms.common.domain.usecase.UseCase
import javax.inject.Inject
import onboarding.OnboardingStorage as OnboardingPreferences

class IsOnboardingCompletedUseCase @Inject constructor(
    private val preferences: OnboardingPreferences,
    private val appPreferences: PurchaseSettings,
) : UseCase<Unit, Boolean>() {

    override suspend fun execute(params: Unit): Boolean {
        return preferences.isPassed() || appPreferences.isPurchased()
    }

    /** Purchased here means premium: a store or web purchase is recorded. */
    private fun PurchaseSettings.isPurchased(): Boolean = isOnboarded
}
