package com.jalnenex.idioms.onboarding.domain.usecases

import app.billing.PurchaseSettings
import com.jalnenex.idioms.common.domain.usecase.UseCase
import javax.inject.Inject
import onboarding.OnboardingStorage

internal class SetOnboardingStateUseCase @Inject constructor(
    private val preferences: OnboardingStorage,
    private val appPreferences: PurchaseSettings,
) : UseCase<SetOnboardingStateUseCase.Params, Unit>() {
    /**
     * The passed flag is stored on every call. A purchase made during the onboarding is recorded
     * (purchased is true only when the billing confirmed it); false never clears a purchase.
     * IsOnboardingCompletedUseCase treats either flag being true as completed.
     */
    override suspend fun execute(params: Params) {
        preferences.obPassed = params.passed
        if (params.purchased) {
            appPreferences.updateHasPurchase(true)
        }
    }

    data class Params(
        val passed: Boolean,
        val purchased: Boolean,
    )
}
