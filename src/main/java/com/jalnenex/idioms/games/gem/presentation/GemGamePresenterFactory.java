package com.jalnenex.idioms.games.gem.presentation;

import e9.a_2;
import loop.control.FinishParams;

import com.jalnenex.idioms.common.navigation.Navigator;
import com.jalnenex.idioms.games.gem.domain.usecase.HiddenGemUseCase;
import com.jalnenex.idioms.games.gem.presentation.field.GemFieldController;
import com.jalnenex.idioms.games_common.analytics.GameFlowAnalyticsHelper;
import com.jalnenex.idioms.games_common.domain.usecase.GetGameUseCase;
import com.jalnenex.idioms.games_common.domain.usecase.SaveLevelResultUseCase;

/**
 * Builds a new GemGameViewModel on each create call from the given FinishParams. The providers are
 * held rather than their values.
 */
public final class GemGamePresenterFactory implements GemGameViewModel.GemGameViewModelFactory {

    private final a_2<Navigator> navigatorProvider;
    private final a_2<GemFieldController> fieldPresenterProvider;
    private final a_2<GemStateHolder> stateManagerProvider;
    private final a_2<HiddenGemUseCase> useCaseProvider;
    /**
     * loadUseCaseProvider supplies the SaveLevelResultUseCase and saveUseCaseProvider supplies the
     * GetGameUseCase, in that order.
     */
    private final a_2<SaveLevelResultUseCase> loadUseCaseProvider;
    private final a_2<GetGameUseCase> saveUseCaseProvider;
    private final a_2<GameFlowAnalyticsHelper> analyticsProvider;


    public GemGamePresenterFactory(
            a_2<Navigator> navigatorProvider,
            a_2<GemFieldController> fieldPresenterProvider,
            a_2<GemStateHolder> stateManagerProvider,
            a_2<HiddenGemUseCase> useCaseProvider,
            a_2<SaveLevelResultUseCase> loadUseCaseProvider,
            a_2<GetGameUseCase> saveUseCaseProvider,
            a_2<GameFlowAnalyticsHelper> analyticsProvider) {
        this.navigatorProvider = navigatorProvider;
        this.fieldPresenterProvider = fieldPresenterProvider;
        this.stateManagerProvider = stateManagerProvider;
        this.useCaseProvider = useCaseProvider;
        this.loadUseCaseProvider = loadUseCaseProvider;
        this.saveUseCaseProvider = saveUseCaseProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public GemGameViewModel create(FinishParams params) {
        // The argument order must match the GemGameViewModel constructor. Each get() happens here
        // at creation time, never in the constructor.
        return new GemGameViewModel(
                params,
                navigatorProvider.get(),
                fieldPresenterProvider.get(),
                stateManagerProvider.get(),
                useCaseProvider.get(),
                loadUseCaseProvider.get(),
                saveUseCaseProvider.get(),
                analyticsProvider.get()
        );
    }
}
