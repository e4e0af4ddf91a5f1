/*
 * Runs the app's startup sequence once per ViewModel and then navigates away from the splash
 * screen. The web purchase check runs in its own coroutine. A second coroutine resets the
 * rate-prompt flag, then steps through data download, remote config, app-open time, idiom loading,
 * learning-rate reduction, subscription products, ads and the startup ad. After joining the
 * purchase check, it chooses main or onboarding and may then add the special offer screen.
 */
package com.jalnenex.idioms.presentation.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.PurchaseSettings
import com.jalnenex.idioms.common.domain.usecase.executeAsync
import com.jalnenex.idioms.common.domain.usecase.launch
import com.jalnenex.idioms.common.getOrDefault
import com.jalnenex.idioms.common.getOrNull
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.common.navigation.Navigator
import com.jalnenex.idioms.domain.usecases.CheckReviewPromptUseCase
import com.jalnenex.idioms.domain.usecases.CheckWebPurchaseUseCase
import com.jalnenex.idioms.domain.usecases.DownloadDataUseCase
import com.jalnenex.idioms.domain.usecases.InitAdsManagerUseCase
import com.jalnenex.idioms.domain.usecases.InitRemoteConfigUseCase
import com.jalnenex.idioms.domain.usecases.RegisterSubscriptionProductsUseCase
import com.jalnenex.idioms.domain.usecases.ShowStartupAdUseCase
import com.jalnenex.idioms.domain.usecases.UpdateAppOpenTimeUseCase
import com.jalnenex.idioms.games_common.domain.usecase.LoadGameIdiomsUseCase
import com.jalnenex.idioms.learnmechcommon.domain.usecase.ReduceLearningRatesUseCase
import com.jalnenex.idioms.onboarding.domain.usecases.IsOnboardingCompletedUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val navigator: Navigator,
    private val getObPassedUseCase: IsOnboardingCompletedUseCase,
    private val downloadDataUseCase: DownloadDataUseCase,
    private val loadBlockBreakerIdiomsUseCase: LoadGameIdiomsUseCase,
    private val reduceLearningRatesUseCase: ReduceLearningRatesUseCase,
    private val initPurchaserUseCase: RegisterSubscriptionProductsUseCase,
    private val initAdsManagerUseCase: InitAdsManagerUseCase,
    private val updateAppOpenTimeUseCase: UpdateAppOpenTimeUseCase,
    private val initRemoteConfigUseCase: InitRemoteConfigUseCase,
    private val showStartupAdUseCase: ShowStartupAdUseCase,
    private val needShowSpecialOfferUseCase: CheckReviewPromptUseCase,
    private val checkWebPurchaseUseCase: CheckWebPurchaseUseCase,
    private val appPreferences: PurchaseSettings,
) : ViewModel() {

    /**
     * Guards against a second run; it lives only as long as this ViewModel instance, so a new
     * instance runs the whole flow again.
     */
    private var startupStarted = false

    fun runStartupFlow() {
        // A recreated view (for example after rotation) finds the flow started on this ViewModel.
        if (startupStarted) return
        startupStarted = true
        // Launched first and on its own so the web purchase check can run alongside the rest of
        // startup instead of waiting behind it.
        val webPurJob = viewModelScope.launch {
            checkWebPurchaseUseCase(Unit)
        }
        viewModelScope.launch {
            // A new run is a new session for the rate prompt, before any data is downloaded.
            appPreferences.rateShownThisSession = false
            // Called directly, so the download returns before any later step begins.
            downloadDataUseCase(Unit)
            initRemoteConfigUseCase.executeAsync(this, Unit)
            updateAppOpenTimeUseCase.launch(this, Unit)

            loadBlockBreakerIdiomsUseCase.executeAsync(this, Unit)
            reduceLearningRatesUseCase.executeAsync(this, Unit)
            initPurchaserUseCase.executeAsync(this, Unit)
            initAdsManagerUseCase.executeAsync(this, Unit)
            // Placed after the ads manager step and before navigation, so the splash screen is
            // still current while it runs.
            showStartupAdUseCase(Unit)
            // The web purchase check must finish before choosing where to navigate
            webPurJob.join()
            // A failed or null result counts as not passed, because getOrNull() == true is false
            // for both and sends the user to onboarding.
            val obPassed = getObPassedUseCase(Unit).getOrNull() == true
            val destination = if (obPassed) NavDestination.MAIN else NavDestination.ONBOARDING
            // A failed check falls back to false, so no special offer is shown.
            val needShowSpecOffer = needShowSpecialOfferUseCase(Unit).getOrDefault(false)
            navigator.navigate(destination)
            // Issued only after the main or onboarding navigation, so the offer always comes after
            // that destination.
            if (needShowSpecOffer) navigator.navigate(NavDestination.SPECIAL_OFFER)
        }
    }
}
