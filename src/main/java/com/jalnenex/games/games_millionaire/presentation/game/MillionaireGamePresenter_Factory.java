/*
 * Implements MillionaireGameViewModel.MillionaireViewModelAssistedFactory. create takes
 * FinishParams from the caller and fills the other constructor arguments from five stored
 * providers. Each create call asks every provider for an instance again, so sharing or scoping
 * depends on how the providers are bound, not on this class.
 */
package com.jalnenex.games.games_millionaire.presentation.game;

import com.jalnenex.games.games_millionaire.domain.usecase.GetMillionaireIdiomsUseCase;
import com.jalnenex.idioms.common.navigation.Navigator;
import com.jalnenex.idioms.games_common.analytics.GameFlowAnalyticsHelper;
import com.jalnenex.idioms.games_common.domain.usecase.GetGameUseCase;
import com.jalnenex.idioms.games_common.domain.usecase.SaveLevelResultUseCase;
import loop.control.FinishParams;

import javax.inject.Provider;

public final class MillionaireGamePresenter_Factory implements MillionaireGameViewModel.MillionaireViewModelAssistedFactory {
    private final Provider<Navigator> navigationProvider;
    private final Provider<GetMillionaireIdiomsUseCase> gameUseCaseProvider;
    private final Provider<SaveLevelResultUseCase> fetchUseCaseProvider;
    private final Provider<GetGameUseCase> recordUseCaseProvider;
    private final Provider<GameFlowAnalyticsHelper> analyticsProvider;


    /**
     * Only stores the providers; no dependency is resolved until create, so the factory can be
     * built before the use cases are needed.
     */
    @javax.inject.Inject
    public MillionaireGamePresenter_Factory(
            Provider<Navigator> navigationProvider,
            Provider<GetMillionaireIdiomsUseCase> gameUseCaseProvider,
            Provider<SaveLevelResultUseCase> fetchUseCaseProvider,
            Provider<GetGameUseCase> recordUseCaseProvider,
            Provider<GameFlowAnalyticsHelper> analyticsProvider) {
        this.navigationProvider = navigationProvider;
        this.gameUseCaseProvider = gameUseCaseProvider;
        this.fetchUseCaseProvider = fetchUseCaseProvider;
        this.recordUseCaseProvider = recordUseCaseProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Returns a new view model on every call and caches nothing, so two calls with the same params
     * give two separate instances.
     */
    @Override
    public MillionaireGameViewModel create(FinishParams params) {
        // Arguments are passed by position. Their order must match the MillionaireGameViewModel
        // constructor.
        return new MillionaireGameViewModel(
                params,
                navigationProvider.get(),
                gameUseCaseProvider.get(),
                fetchUseCaseProvider.get(),
                recordUseCaseProvider.get(),
                analyticsProvider.get()
        );
    }
}
