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

/**
 * Creates JourneyFinishScreenViewModel for the given JourneyParams. Each create call takes fresh
 * instances from the providers.
 */
public final class JourneyFinishPresenterFactory implements JourneyFinishScreenViewModel.JourneyFinishPresenterCreator {
    private final e9.a_2<GetIdiomsUseCase2> loadUseCaseProvider;
    private final e9.a_2<GetJourneysUseCase> markUseCaseProvider;
    private final e9.a_2<IsContentDownloadedUseCase> progressUseCaseProvider;
    private final e9.a_2<Navigator> navigatorProvider;
    private final e9.a_2<PurchaseSettings> resultProvider;
    private final e9.a_2<GetDayInfosUseCase> finishUseCaseProvider;
    private final e9.a_2<ChangeIdiomFavoriteStatusUseCase> trackUseCaseProvider;
    private final e9.a_2<JourneyFinishAnalyticsHelper> analyticsProvider;

    public JourneyFinishPresenterFactory(
            e9.a_2<GetIdiomsUseCase2> loadUseCaseProvider,
            e9.a_2<GetJourneysUseCase> markUseCaseProvider,
            e9.a_2<IsContentDownloadedUseCase> progressUseCaseProvider,
            e9.a_2<Navigator> navigatorProvider,
            e9.a_2<PurchaseSettings> resultProvider,
            e9.a_2<GetDayInfosUseCase> finishUseCaseProvider,
            e9.a_2<ChangeIdiomFavoriteStatusUseCase> trackUseCaseProvider,
            e9.a_2<JourneyFinishAnalyticsHelper> analyticsProvider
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

    @Override
    public JourneyFinishScreenViewModel create(JourneyParams params) {
        // Arguments follow the constructor: params, then idioms, journeys, downloaded check,
        // navigator, purchase settings, day infos, favorite status, and analytics. Match them by
        // each provider's type, not its field name.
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
