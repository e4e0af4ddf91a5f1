/*
 * Supplies the use cases that the start-up flow runs, each constructed directly from dependencies
 * that other modules of the same component must provide. A parameter type with no binding anywhere
 * in the component fails the build, not the run. The module class holds no fields, so the provide
 * methods share nothing except what Dagger passes in.
 */
package com.jalnenex.idioms.di

import ads.AdsManager
import app.billing.PurchaseSettings
import com.jalnenex.billing.core.PurchaseBackend
import com.jalnenex.billing.web.DeepLinkManager
import com.jalnenex.billing.web.WebPurchaseManager
import com.jalnenex.idioms.domain.usecases.CheckReviewPromptUseCase
import com.jalnenex.idioms.domain.usecases.CheckWebPurchaseUseCase
import com.jalnenex.idioms.domain.usecases.DownloadDataUseCase
import com.jalnenex.idioms.domain.usecases.GetSpecialOfferProductUseCase
import com.jalnenex.idioms.domain.usecases.InitAdsManagerUseCase
import com.jalnenex.idioms.domain.usecases.InitRemoteConfigUseCase
import com.jalnenex.idioms.domain.usecases.RegisterSubscriptionProductsUseCase
import com.jalnenex.idioms.domain.usecases.ShowStartupAdUseCase
import com.jalnenex.idioms.domain.usecases.UpdateAppOpenTimeUseCase
import dagger.Module
import dagger.Provides
import onboarding.OnboardingStorage
import repository.AppRepository
import result.SessionProvider
import result.StringProvider
import storage.dao.SettingsDao
import storage.dao.SyncDao

/**
 * The start-up use cases of the splash (domain/usecases), each built on every request.
 */
@Module
class UseCaseModule {
    /**
     * CheckReviewPromptUseCase and ShowStartupAdUseCase draw on the same SessionProvider,
     * PurchaseSettings and OnboardingStorage bindings; ShowStartupAdUseCase adds only the
     * AdsManager.
     */
    @Provides
    fun provideCheckReviewPromptUseCase(
        sessionProvider: SessionProvider,
        appPreferences: PurchaseSettings,
        obPreferences: OnboardingStorage,
    ): CheckReviewPromptUseCase = CheckReviewPromptUseCase(sessionProvider, appPreferences, obPreferences)

    @Provides
    fun provideCheckWebPurchaseUseCase(
        deepLinkChecker: DeepLinkManager,
        webPurchaseManager: WebPurchaseManager,
    ): CheckWebPurchaseUseCase = CheckWebPurchaseUseCase(deepLinkChecker, webPurchaseManager)

    /**
     * Dagger matches parameters by type only, so the names given here, such as coursesRepository
     * for a SettingsDao, have no effect on what is injected.
     */
    @Provides
    fun provideDownloadDataUseCase(
        coursesRepository: SettingsDao,
        journeyRepository: SyncDao,
    ): DownloadDataUseCase = DownloadDataUseCase(coursesRepository, journeyRepository)

    /**
     * GetSpecialOfferProductUseCase and RegisterSubscriptionProductsUseCase both take a
     * PurchaseBackend; whether they get one shared instance depends on how PurchaseBackend is
     * bound.
     */
    @Provides
    fun provideGetSpecialOfferProductUseCase(billingManager: PurchaseBackend): GetSpecialOfferProductUseCase =
        GetSpecialOfferProductUseCase(billingManager)

    @Provides
    fun provideInitAdsManagerUseCase(adsManager: AdsManager): InitAdsManagerUseCase = InitAdsManagerUseCase(adsManager)

    /**
     * InitRemoteConfigUseCase is the only use case here built on StringProvider.
     */
    @Provides
    fun provideInitRemoteConfigUseCase(remoteConfig: StringProvider): InitRemoteConfigUseCase =
        InitRemoteConfigUseCase(remoteConfig)

    @Provides
    fun provideRegisterSubscriptionProductsUseCase(billingManager: PurchaseBackend): RegisterSubscriptionProductsUseCase =
        RegisterSubscriptionProductsUseCase(billingManager)

    @Provides
    fun provideShowStartupAdUseCase(
        sessionProvider: SessionProvider,
        adsManager: AdsManager,
        appPreferences: PurchaseSettings,
        obPreferences: OnboardingStorage,
    ): ShowStartupAdUseCase = ShowStartupAdUseCase(sessionProvider, adsManager, appPreferences, obPreferences)

    @Provides
    fun provideUpdateAppOpenTimeUseCase(appRepository: AppRepository): UpdateAppOpenTimeUseCase =
        UpdateAppOpenTimeUseCase(appRepository)
}
