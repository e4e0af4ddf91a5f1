/*
 * Runs three early-return checks and, only if none returns, asks the ads manager to show startup
 * ads under the "app_start" key; each call reads the onboarded flag, the session count and
 * onboarding completion, in that order.
 */
package com.jalnenex.idioms.domain.usecases

import ads.AdsManager
import app.billing.PurchaseSettings
import onboarding.OnboardingStorage as OnboardingPreferences
import com.jalnenex.idioms.common.domain.usecase.UseCase
import result.SessionProvider

class ShowStartupAdUseCase(
    private val sessionProvider: SessionProvider,
    private val adsManager: AdsManager,
    private val appPreferences: PurchaseSettings,
    private val obPreferences: OnboardingPreferences
) : UseCase<Unit, Unit>() {

    override suspend fun execute(input: Unit) {
        if (appPreferences.isOnboarded()) {
            return
        }
        // A count of 0 or 1 returns here, so the ad can first appear in the second session.
        if (sessionProvider.sessionCount() <= 1) {
            return
        }
        if (!obPreferences.isCompleted()) {
            return
        }
        adsManager.showStartupAds("app_start")
    }
}
