/*
 * Chooses at most one prompt per call from flags in PurchaseSettings and shows it, updating the
 * flags so later calls move on to the next choice. A review dialog comes first, then a rate
 * dialog, then an interstitial ad while isOnboarded is false; the dialogs open through Navigator.
 */
package com.jalnenex.idioms.common.domain.usecase

import ads.AdsManager
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.common.navigation.Navigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.billing.PurchaseSettings
import javax.inject.Inject

class ShowRateOrInterUseCase @Inject constructor(
    private val appPreferences: PurchaseSettings,
    private val adsManager: AdsManager,
    private val navigator: Navigator
) : UseCase<String?, Unit>() {

    enum class PromptType {
        RATE, REVIEW, INTER, NONE
    }

    override suspend fun execute(params: String?) {
        val isTrialActive = appPreferences.rateShownThisSession

        // Checks run in order: REVIEW once ever, then RATE once per session; after both, INTER for
        // a user without premium.
        val promptType = if (!appPreferences.reviewShown) {
            // Setting both flags means a second call in the same session skips RATE and falls to
            // INTER or NONE.
            appPreferences.reviewShown = true
            appPreferences.rateShownThisSession = true
            PromptType.REVIEW
        } else if (!isTrialActive) {
            appPreferences.rateShownThisSession = true
            PromptType.RATE
        } else if (!appPreferences.isOnboarded) {
            PromptType.INTER
        } else {
            PromptType.NONE
        }

        when (promptType) {
            PromptType.RATE -> navigator.navigate(NavDestination.RATE_DIALOG)
            PromptType.REVIEW -> navigator.navigate(NavDestination.REVIEW_DIALOG)
            // UseCase runs execute on Dispatchers.Default, so the ad is shown on Main; a null
            // params becomes an empty string.
            PromptType.INTER -> withContext(Dispatchers.Main) {
                adsManager.showInterstitial(params.orEmpty())
            }

            PromptType.NONE -> Unit
        }
    }
}
