/*
 * Creates repeat-finish view models from JourneyRepeatParams plus five dependencies: an
 * idioms-by-ids query, the navigator, day infos, favorite toggling and analytics. The providers
 * are stored at injection and resolved on each create call.
 */
package com.jalnenex.idioms.journeyfinish.presentation.repeat;

import com.jalnenex.idioms.common.navigation.Navigator;
import com.jalnenex.idioms.courses_common.domain.usecase.ChangeIdiomFavoriteStatusUseCase;
import com.jalnenex.idioms.courses_common.domain.usecase.GetIdiomsByIdsUseCase;
import com.jalnenex.idioms.journeyfinish.domain.usecase.GetDayInfosUseCase;
import params.JourneyRepeatParams;
import analytics.JourneyFinishAnalyticsHelper;

public final class JourneyRepeatFinishPresenterFactory implements JourneyRepeatFinishScreenViewModel.Factory {
    /**
     * One provider per view-model dependency, kept so that instances are fetched only when a view
     * model is built.
     */
    private final javax.inject.Provider<GetIdiomsByIdsUseCase> idiomsUseCaseProvider;
    private final javax.inject.Provider<Navigator> navigatorProvider;
    private final javax.inject.Provider<GetDayInfosUseCase> dayInfosUseCaseProvider;
    private final javax.inject.Provider<ChangeIdiomFavoriteStatusUseCase> favoriteUseCaseProvider;
    private final javax.inject.Provider<JourneyFinishAnalyticsHelper> analyticsProvider;

    /**
     * Only stores the providers; none is invoked here, so no dependency is obtained until a view
     * model is needed.
     */
    @javax.inject.Inject
    public JourneyRepeatFinishPresenterFactory(
            javax.inject.Provider<GetIdiomsByIdsUseCase> idiomsUseCaseProvider,
            javax.inject.Provider<Navigator> navigatorProvider,
            javax.inject.Provider<GetDayInfosUseCase> dayInfosUseCaseProvider,
            javax.inject.Provider<ChangeIdiomFavoriteStatusUseCase> favoriteUseCaseProvider,
            javax.inject.Provider<JourneyFinishAnalyticsHelper> analyticsProvider
    ) {
        this.idiomsUseCaseProvider = idiomsUseCaseProvider;
        this.navigatorProvider = navigatorProvider;
        this.dayInfosUseCaseProvider = dayInfosUseCaseProvider;
        this.favoriteUseCaseProvider = favoriteUseCaseProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * The params come first, then the dependencies in field order. Each create call asks every
     * provider again rather than reusing earlier results.
     */
    @Override
    public JourneyRepeatFinishScreenViewModel create(JourneyRepeatParams params) {
        return new JourneyRepeatFinishScreenViewModel(params,
                idiomsUseCaseProvider.get(),
                navigatorProvider.get(),
                dayInfosUseCaseProvider.get(),
                favoriteUseCaseProvider.get(),
                analyticsProvider.get()

        );
    }
}
