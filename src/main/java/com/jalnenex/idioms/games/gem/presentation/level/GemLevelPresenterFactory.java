package com.jalnenex.idioms.games.gem.presentation.level;

import e9.a_2;

import com.jalnenex.idioms.common.navigation.Navigator;
import com.jalnenex.idioms.games_common.analytics.GameFlowAnalyticsHelper;
import com.jalnenex.idioms.games_common.domain.entity.GameParams;
import com.jalnenex.idioms.games_common.domain.usecase.GetGameIdiomsUseCase;
import com.jalnenex.idioms.games_common.domain.usecase.GetGameUseCase;
import com.jalnenex.idioms.games_common.domain.usecase.ShowUnlockStateUseCase;

/**
 * Builds a new GemGameLevelViewModel on each createPresenter call from the given GameParams.
 */
public final class GemLevelPresenterFactory
        implements GemGameLevelViewModel.Factory {
    private final a_2<Navigator> navigatorProvider;
    private final a_2<GetGameUseCase> gameUseCaseProvider;
    private final a_2<GetGameIdiomsUseCase> gameIdiomsUseCaseProvider;
    private final a_2<ShowUnlockStateUseCase> unlockStateUseCaseProvider;
    private final a_2<GameFlowAnalyticsHelper> analyticsHelperProvider;

    public GemLevelPresenterFactory(
            a_2<Navigator> navigatorProvider,
            a_2<GetGameUseCase> gameUseCaseProvider,
            a_2<GetGameIdiomsUseCase> gameIdiomsUseCaseProvider,
            a_2<ShowUnlockStateUseCase> unlockStateUseCaseProvider,
            a_2<GameFlowAnalyticsHelper> analyticsHelperProvider) {
        this.navigatorProvider = navigatorProvider;
        this.gameUseCaseProvider = gameUseCaseProvider;
        this.gameIdiomsUseCaseProvider = gameIdiomsUseCaseProvider;
        this.unlockStateUseCaseProvider = unlockStateUseCaseProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
    }

    @Override
    public GemGameLevelViewModel createPresenter(GameParams gameParams) {
        // The argument order must match the GemGameLevelViewModel constructor, and every provider
        // is queried anew on each call.
        return new GemGameLevelViewModel(
                gameParams,
                navigatorProvider.get(),
                gameUseCaseProvider.get(),
                gameIdiomsUseCaseProvider.get(),
                unlockStateUseCaseProvider.get(),
                analyticsHelperProvider.get()
        );
    }
}
