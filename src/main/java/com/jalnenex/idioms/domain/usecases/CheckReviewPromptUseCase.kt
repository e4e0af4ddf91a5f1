/*
 * Decides whether the review prompt may show by combining billing, session and onboarding flags,
 * and turns ads on as a side effect whenever the answer is true.
 */
package com.jalnenex.idioms.domain.usecases

import app.billing.PurchaseSettings
import com.jalnenex.idioms.common.domain.usecase.UseCase
import onboarding.OnboardingStorage as OnboardingPreferences
import result.SessionProvider

class CheckReviewPromptUseCase(
    private val sessionProvider: SessionProvider,
    private val appPreferences: PurchaseSettings,
    private val obPreferences: OnboardingPreferences
) : UseCase<Unit, Boolean>() {

    override suspend fun execute(params: Unit): Boolean {
        // All four conditions must hold; for example, a session count of 3 passes the check, while
        // 2 does not.
        val enabled = !appPreferences.isOnboarded() &&
                !appPreferences.isRestored2() &&
                sessionProvider.getSessionCount() > 2 &&
                obPreferences.isCompleted()

        if (enabled) {
            appPreferences.setAdsEnabled(true)
        }

        return enabled
    }
}
