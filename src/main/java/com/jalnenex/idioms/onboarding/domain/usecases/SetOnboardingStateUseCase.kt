package com.jalnenex.idioms.onboarding.domain.usecases

import app.billing.PurchaseSettings
import com.jalnenex.idioms.common.domain.usecase.UseCase
import javax.inject.Inject
import preferences.OnboardingPreferences

internal class SetOnboardingStateUseCase @Inject constructor(
    private val preferences: OnboardingPreferences,
    private val appPreferences: PurchaseSettings,
) : UseCase<SetOnboardingStateUseCase.Params, Unit>() {
    /**
     * Both setters run on every call. IsOnboardingCompletedUseCase treats either flag being true
     * as completed.
     */
    override suspend fun execute(params: Params) {
        preferences.setPassed(params.passed)
        appPreferences.setPurchased(params.purchased)
    }

    data class Params(
        val passed: Boolean,
        val purchased: Boolean,
    )
}
