package com.jalnenex.idioms.domain.usecases

import app.billing.PurchaseSettings
import com.jalnenex.idioms.common.domain.usecase.UseCase
import javax.inject.Inject
import onboarding.OnboardingStorage
import result.SessionProvider

class CheckReviewPromptUseCase @Inject constructor(
    private val sessionProvider: SessionProvider,
    private val appPreferences: PurchaseSettings,
    private val obPreferences: OnboardingStorage
) : UseCase<Unit, Boolean>() {

    override suspend fun execute(params: Unit): Boolean {
        // All four must hold; getSessionId() > 2 means at least three sessions.
        val enabled = !appPreferences.isOnboarded &&
                !appPreferences.specialOfferShown &&
                sessionProvider.getSessionId() > 2 &&
                obPreferences.obPassed

        // A true result also marks the special offer as shown, so it comes once.
        if (enabled) {
            appPreferences.specialOfferShown = true
        }

        return enabled
    }
}
