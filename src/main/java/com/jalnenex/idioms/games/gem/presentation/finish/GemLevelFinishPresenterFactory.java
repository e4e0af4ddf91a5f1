package com.jalnenex.idioms.games.gem.presentation.finish;

import e9.a_2;

import com.jalnenex.idioms.common.navigation.Navigator;
import com.jalnenex.idioms.games_common.analytics.GameFlowAnalyticsHelper;
import com.jalnenex.idioms.games_common.domain.usecase.GetGameIdiomsUseCase;
import com.jalnenex.idioms.games_common.domain.usecase.GetGameUseCase;
import com.jalnenex.idioms.games_common.domain.usecase.ShowUnlockStateUseCase;
import com.jalnenex.idioms.games_common.navigation.GameLevelFinishParams;
import com.jalnenex.idioms.games_common.presentation.finish.GameLevelFinishViewModel;

/**
 * Builds a new GemLevelFinishViewModel on each create call. The result is returned as a
 * GameLevelFinishViewModel.
 */
public final class GemLevelFinishPresenterFactory
        implements GemLevelFinishViewModel.GemLevelFinishViewModelAssistedFactory {
    private final a_2<Navigator> navigatorProvider;
    private final a_2<GetGameIdiomsUseCase> gameIdiomsUseCaseProvider;
    private final a_2<GetGameUseCase> gameUseCaseProvider;
    private final a_2<ShowUnlockStateUseCase> unlockStateUseCaseProvider;
    private final a_2<GameFlowAnalyticsHelper> analyticsHelperProvider;


    public GemLevelFinishPresenterFactory(
            a_2<Navigator> navigatorProvider,
            a_2<GetGameIdiomsUseCase> gameIdiomsUseCaseProvider,
            a_2<GetGameUseCase> gameUseCaseProvider,
            a_2<ShowUnlockStateUseCase> unlockStateUseCaseProvider,
            a_2<GameFlowAnalyticsHelper> analyticsHelperProvider) {
        this.navigatorProvider = navigatorProvider;
        this.gameIdiomsUseCaseProvider = gameIdiomsUseCaseProvider;
        this.gameUseCaseProvider = gameUseCaseProvider;
        this.unlockStateUseCaseProvider = unlockStateUseCaseProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
    }

    @Override
    public GameLevelFinishViewModel create(GameLevelFinishParams params) {
        // The argument order must match the GemLevelFinishViewModel constructor, and every
        // provider is queried anew on each call.
        return new GemLevelFinishViewModel(
                params,
                navigatorProvider.get(),
                gameIdiomsUseCaseProvider.get(),
                gameUseCaseProvider.get(),
                unlockStateUseCaseProvider.get(),
                analyticsHelperProvider.get()
        );
    }
}
