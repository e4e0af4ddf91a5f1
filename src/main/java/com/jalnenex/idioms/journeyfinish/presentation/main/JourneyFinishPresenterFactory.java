/*
 * Builds finish-screen view models for the given JourneyParams. Each one pairs the params with
 * eight dependencies pulled from injected providers: idiom and journey queries, a
 * content-downloaded check, navigation, purchase settings, day infos, favorite toggling and
 * analytics. The constructor only stores the providers; nothing is resolved until create is
 * called.
 */
package com.jalnenex.idioms.journeyfinish.presentation.main;

import com.jalnenex.idioms.common.navigation.Navigator;
import com.jalnenex.idioms.courses_common.domain.usecase.ChangeIdiomFavoriteStatusUseCase;
import com.jalnenex.idioms.courses_common.domain.usecase.GetIdiomsUseCase2;
import com.jalnenex.idioms.courses_common.domain.usecase.GetJourneysUseCase;
import com.jalnenex.idioms.courses_common.domain.usecase.IsContentDownloadedUseCase;
import com.jalnenex.idioms.journeyfinish.domain.usecase.GetDayInfosUseCase;
import app.billing.PurchaseSettings;
import params.JourneyParams;
import analytics.JourneyFinishAnalyticsHelper;

public final class JourneyFinishPresenterFactory implements JourneyFinishScreenViewModel.JourneyFinishPresenterCreator {
    /**
     * The field order mirrors the order in which create passes the dependencies to the view model,
     * after the params.
     */
    private final javax.inject.Provider<GetIdiomsUseCase2> loadUseCaseProvider;
    private final javax.inject.Provider<GetJourneysUseCase> markUseCaseProvider;
    private final javax.inject.Provider<IsContentDownloadedUseCase> progressUseCaseProvider;
    private final javax.inject.Provider<Navigator> navigatorProvider;
    private final javax.inject.Provider<PurchaseSettings> resultProvider;
    private final javax.inject.Provider<GetDayInfosUseCase> finishUseCaseProvider;
    private final javax.inject.Provider<ChangeIdiomFavoriteStatusUseCase> trackUseCaseProvider;
    private final javax.inject.Provider<JourneyFinishAnalyticsHelper> analyticsProvider;

    /**
     * Arguments are stored without checks, so a null provider surfaces only as a
     * NullPointerException on the first create.
     */
    @javax.inject.Inject
    public JourneyFinishPresenterFactory(
            javax.inject.Provider<GetIdiomsUseCase2> loadUseCaseProvider,
            javax.inject.Provider<GetJourneysUseCase> markUseCaseProvider,
            javax.inject.Provider<IsContentDownloadedUseCase> progressUseCaseProvider,
            javax.inject.Provider<Navigator> navigatorProvider,
            javax.inject.Provider<PurchaseSettings> resultProvider,
            javax.inject.Provider<GetDayInfosUseCase> finishUseCaseProvider,
            javax.inject.Provider<ChangeIdiomFavoriteStatusUseCase> trackUseCaseProvider,
            javax.inject.Provider<JourneyFinishAnalyticsHelper> analyticsProvider
    ) {
        this.loadUseCaseProvider = loadUseCaseProvider;
        this.markUseCaseProvider = markUseCaseProvider;
        this.progressUseCaseProvider = progressUseCaseProvider;
        this.navigatorProvider = navigatorProvider;
        this.resultProvider = resultProvider;
        this.finishUseCaseProvider = finishUseCaseProvider;
        this.trackUseCaseProvider = trackUseCaseProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Each call asks all eight providers anew. Whether two view models share a dependency
     * therefore depends on what each provider returns. The arguments follow the params in the
     * constructor's positional order.
     */
    @Override
    public JourneyFinishScreenViewModel create(JourneyParams params) {
        return new JourneyFinishScreenViewModel(params,
                loadUseCaseProvider.get(),
                markUseCaseProvider.get(),
                progressUseCaseProvider.get(),
                navigatorProvider.get(),
                resultProvider.get(),
                finishUseCaseProvider.get(),
                trackUseCaseProvider.get(),
                analyticsProvider.get()

        );
    }
}
