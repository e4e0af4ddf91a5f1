package com.jalnenex.idioms.onboarding.domain.usecases

import app.billing.PurchaseSettings
import com.jalnenex.idioms.common.domain.usecase.UseCase
import javax.inject.Inject
import onboarding.OnboardingStorage as OnboardingPreferences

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

    /**
     * The onboarding's own purchased flag, kept apart from the premium flag: the billing records a
     * real purchase itself, so closing the onboarding through the purchase page grants nothing and
     * closing it otherwise clears nothing.
     */
    private fun PurchaseSettings.setPurchased(purchased: Boolean) {
        preferences.obPurchased = purchased
    }

    companion object {
        /**
         * The form the onboarding screen builds: displayed (the pages were gone through) is the
         * passed flag, passed (left through the purchase page) the onboarding's purchased flag.
         */
        fun OnboardingParams(displayed: Boolean, passed: Boolean) = Params(passed = displayed, purchased = passed)
    }

    data class Params(
        val passed: Boolean,
        val purchased: Boolean,
    )
}
