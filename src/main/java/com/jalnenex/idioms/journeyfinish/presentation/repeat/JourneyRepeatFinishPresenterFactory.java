package com.jalnenex.idioms.journeyfinish.presentation.repeat;

import com.jalnenex.idioms.common.navigation.Navigator;
import com.jalnenex.idioms.courses_common.domain.usecase.ChangeIdiomFavoriteStatusUseCase;
import com.jalnenex.idioms.courses_common.domain.usecase.GetIdiomsByIdsUseCase;
import com.jalnenex.idioms.journeyfinish.domain.usecase.GetDayInfosUseCase;
import params.JourneyRepeatParams;
import analytics.JourneyFinishAnalyticsHelper;

/**
 * Creates JourneyRepeatFinishScreenViewModel for the given JourneyRepeatParams. Each create call
 * takes fresh instances from the providers.
 */
public final class JourneyRepeatFinishPresenterFactory implements JourneyRepeatFinishScreenViewModel.Factory {
    private final e9.a_2<GetIdiomsByIdsUseCase> idiomsUseCaseProvider;
    private final e9.a_2<Navigator> navigatorProvider;
    private final e9.a_2<GetDayInfosUseCase> dayInfosUseCaseProvider;
    private final e9.a_2<ChangeIdiomFavoriteStatusUseCase> favoriteUseCaseProvider;
    private final e9.a_2<JourneyFinishAnalyticsHelper> analyticsProvider;

    public JourneyRepeatFinishPresenterFactory(
            e9.a_2<GetIdiomsByIdsUseCase> idiomsUseCaseProvider,
            e9.a_2<Navigator> navigatorProvider,
            e9.a_2<GetDayInfosUseCase> dayInfosUseCaseProvider,
            e9.a_2<ChangeIdiomFavoriteStatusUseCase> favoriteUseCaseProvider,
            e9.a_2<JourneyFinishAnalyticsHelper> analyticsProvider
    ) {
        this.idiomsUseCaseProvider = idiomsUseCaseProvider;
        this.navigatorProvider = navigatorProvider;
        this.dayInfosUseCaseProvider = dayInfosUseCaseProvider;
        this.favoriteUseCaseProvider = favoriteUseCaseProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public JourneyRepeatFinishScreenViewModel create(JourneyRepeatParams params) {
        // Constructor order is params, idioms by ids, navigator, day infos, favorite status, then
        // analytics.
        return new JourneyRepeatFinishScreenViewModel(params,
                idiomsUseCaseProvider.get(),
                navigatorProvider.get(),
                dayInfosUseCaseProvider.get(),
                favoriteUseCaseProvider.get(),
                analyticsProvider.get()

        );
    }
}
