package com.jalnenex.idioms.common.domain.usecase

import ads.AdsManager
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.common.navigation.Navigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.billing.PurchaseSettings

class ShowRateOrInterUseCase(
    private val appPreferences: PurchaseSettings,
    private val adsManager: AdsManager,
    private val navigator: Navigator
) : UseCase<String?, Unit>() {

    enum class PromptType {
        RATE, REVIEW, INTER, NONE
    }

    override suspend fun execute(params: String?) {
        val isTrialActive = appPreferences.isTrialActive()

        // Checks run in order, so any non-premium user gets REVIEW whatever the trial state; INTER
        // needs premium, an active trial and no onboarding.
        val promptType = if (!appPreferences.isPremium()) {
            appPreferences.setNotificationsEnabled(true)
            appPreferences.setIsDarkMode(true)
            PromptType.REVIEW
        } else if (!isTrialActive) {
            appPreferences.setIsDarkMode(true)
            PromptType.RATE
        } else if (!appPreferences.isOnboarded()) {
            PromptType.INTER
        } else {
            PromptType.NONE
        }

        when (promptType) {
            PromptType.RATE -> navigator.navigate(NavDestination.RATE_DIALOG)
            PromptType.REVIEW -> navigator.navigate(NavDestination.REVIEW_DIALOG)
            // The use case runs on Dispatchers.Default by default, so the interstitial is shown
            // from the main thread; params may be null.
            PromptType.INTER -> withContext(Dispatchers.Main) {
                adsManager.showInterstitial(params)
            }

            PromptType.NONE -> Unit
        }
    }
}
