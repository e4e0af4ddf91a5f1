package com.jalnenex.idioms.domain.usecases

import ads.AdsManager
import app.billing.PurchaseSettings
import onboarding.OnboardingStorage
import com.jalnenex.idioms.common.domain.usecase.UseCase
import result.SessionProvider
import javax.inject.Inject

class ShowStartupAdUseCase @Inject constructor(
    private val sessionProvider: SessionProvider,
    private val adsManager: AdsManager,
    private val appPreferences: PurchaseSettings,
    private val obPreferences: OnboardingStorage
) : UseCase<Unit, Unit>() {

    /**
     * Shows the "app_start" ad only when isOnboarded is false, this is not the first session,
     * and onboarding is completed.
     */
    override suspend fun execute(input: Unit) {
        if (appPreferences.isOnboarded) {
            return
        }
        if (sessionProvider.getSessionId() <= 1) {
            return
        }
        if (!obPreferences.obPassed) {
            return
        }
        adsManager.showStartupAds("app_start")
    }
}
