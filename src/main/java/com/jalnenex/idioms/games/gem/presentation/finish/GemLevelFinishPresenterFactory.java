/*
 * Builds the level-finish view model for the gem game from GameLevelFinishParams. It pulls each
 * dependency from its Provider at every create call. The method is declared to return the shared
 * GameLevelFinishViewModel type but constructs the gem-specific subclass, so callers that only
 * know the base type still get gem behaviour.
 */
package com.jalnenex.idioms.games.gem.presentation.finish;

import javax.inject.Provider;

import com.jalnenex.idioms.common.navigation.Navigator;
import com.jalnenex.idioms.games_common.analytics.GameFlowAnalyticsHelper;
import com.jalnenex.idioms.games_common.domain.usecase.GetGameIdiomsUseCase;
import com.jalnenex.idioms.games_common.domain.usecase.GetGameUseCase;
import com.jalnenex.idioms.games_common.domain.usecase.ShowUnlockStateUseCase;
import com.jalnenex.idioms.games_common.navigation.GameLevelFinishParams;
import com.jalnenex.idioms.games_common.presentation.finish.GameLevelFinishViewModel;

public final class GemLevelFinishPresenterFactory
        implements GemLevelFinishViewModel.GemLevelFinishViewModelAssistedFactory {
    private final Provider<Navigator> navigatorProvider;
    private final Provider<GetGameIdiomsUseCase> gameIdiomsUseCaseProvider;
    private final Provider<GetGameUseCase> gameUseCaseProvider;
    private final Provider<ShowUnlockStateUseCase> unlockStateUseCaseProvider;
    private final Provider<GameFlowAnalyticsHelper> analyticsHelperProvider;


    /**
     * Only the Providers are stored here; no dependency is resolved until create runs.
     */
    @javax.inject.Inject
    public GemLevelFinishPresenterFactory(
            Provider<Navigator> navigatorProvider,
            Provider<GetGameIdiomsUseCase> gameIdiomsUseCaseProvider,
            Provider<GetGameUseCase> gameUseCaseProvider,
            Provider<ShowUnlockStateUseCase> unlockStateUseCaseProvider,
            Provider<GameFlowAnalyticsHelper> analyticsHelperProvider) {
        this.navigatorProvider = navigatorProvider;
        this.gameIdiomsUseCaseProvider = gameIdiomsUseCaseProvider;
        this.gameUseCaseProvider = gameUseCaseProvider;
        this.unlockStateUseCaseProvider = unlockStateUseCaseProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
    }

    /**
     * Each call builds a new view model and calls get() on all five providers.
     */
    @Override
    public GameLevelFinishViewModel create(GameLevelFinishParams params) {
        // In this constructor the idioms use case comes before the game use case, the opposite of
        // GemLevelPresenterFactory, so the arguments must follow this constructor's own order.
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
