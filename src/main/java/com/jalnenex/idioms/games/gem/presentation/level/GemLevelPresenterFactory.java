/*
 * Builds a GemGameLevelViewModel from GameParams. Each create call pulls every dependency from its
 * Provider. The Navigator, the game and idiom use cases, the unlock state use case and the
 * analytics helper are passed straight through to the view model.
 */
package com.jalnenex.idioms.games.gem.presentation.level;

import javax.inject.Provider;

import com.jalnenex.idioms.common.navigation.Navigator;
import com.jalnenex.idioms.games_common.analytics.GameFlowAnalyticsHelper;
import com.jalnenex.idioms.games_common.domain.entity.GameParams;
import com.jalnenex.idioms.games_common.domain.usecase.GetGameIdiomsUseCase;
import com.jalnenex.idioms.games_common.domain.usecase.GetGameUseCase;
import com.jalnenex.idioms.games_common.domain.usecase.ShowUnlockStateUseCase;

public final class GemLevelPresenterFactory
        implements GemGameLevelViewModel.Factory {
    private final Provider<Navigator> navigatorProvider;
    private final Provider<GetGameUseCase> gameUseCaseProvider;
    private final Provider<GetGameIdiomsUseCase> gameIdiomsUseCaseProvider;
    private final Provider<ShowUnlockStateUseCase> unlockStateUseCaseProvider;
    private final Provider<GameFlowAnalyticsHelper> analyticsHelperProvider;

    /**
     * The providers are stored but not called here, so the view model's dependencies are resolved
     * only in create.
     */
    @javax.inject.Inject
    public GemLevelPresenterFactory(
            Provider<Navigator> navigatorProvider,
            Provider<GetGameUseCase> gameUseCaseProvider,
            Provider<GetGameIdiomsUseCase> gameIdiomsUseCaseProvider,
            Provider<ShowUnlockStateUseCase> unlockStateUseCaseProvider,
            Provider<GameFlowAnalyticsHelper> analyticsHelperProvider) {
        this.navigatorProvider = navigatorProvider;
        this.gameUseCaseProvider = gameUseCaseProvider;
        this.gameIdiomsUseCaseProvider = gameIdiomsUseCaseProvider;
        this.unlockStateUseCaseProvider = unlockStateUseCaseProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
    }

    @Override
    public GemGameLevelViewModel create(GameParams gameParams) {
        // The game use case precedes the idioms use case in this constructor, the reverse of the
        // finish view model, so the argument order must follow this constructor.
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
