package com.jalnenex.idioms.onboarding.domain.usecases

import app.billing.PurchaseSettings
import com.jalnenex.idioms.common.domain.usecase.UseCase
import javax.inject.Inject
import onboarding.OnboardingStorage

internal class IsOnboardingCompletedUseCase @Inject constructor(
    private val preferences: OnboardingStorage,
    private val appPreferences: PurchaseSettings,
) : UseCase<Unit, Boolean>() {

    override suspend fun execute(params: Unit): Boolean {
        // A purchase alone counts as completed. The premium flag is only checked when the
        // onboarding has not been passed.
        return preferences.obPassed || appPreferences.isOnboarded
    }
}
