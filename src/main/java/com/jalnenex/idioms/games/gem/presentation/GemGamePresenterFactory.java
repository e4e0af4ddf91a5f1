/*
 * Builds a GemGameViewModel from FinishParams on demand. Every create call pulls a fresh value
 * from each injected Provider, so whether view models share instances depends on how each binding
 * is scoped. The factory also assembles a GemFieldController by hand from the layout generator and
 * the state holder, instead of receiving one from injection.
 */
package com.jalnenex.idioms.games.gem.presentation;

import javax.inject.Provider;
import loop.control.FinishParams;

import com.jalnenex.idioms.common.navigation.Navigator;
import com.jalnenex.idioms.games.gem.domain.usecase.HiddenGemUseCase;
import com.jalnenex.idioms.games.gem.presentation.field.FieldLayoutGenerator;
import com.jalnenex.idioms.games.gem.presentation.field.GemFieldController;
import com.jalnenex.idioms.games_common.analytics.GameFlowAnalyticsHelper;
import com.jalnenex.idioms.games_common.domain.usecase.GetGameUseCase;
import com.jalnenex.idioms.games_common.domain.usecase.SaveLevelResultUseCase;

public final class GemGamePresenterFactory implements GemGameViewModel.GemGameViewModelFactory {

    private final Provider<Navigator> navigatorProvider;
    /**
     * Used only to build the GemFieldController inside create, never passed to the view model
     * directly.
     */
    private final Provider<FieldLayoutGenerator> fieldPresenterProvider;
    private final Provider<GemStateHolder> stateManagerProvider;
    private final Provider<HiddenGemUseCase> useCaseProvider;
    /**
     * Supplies SaveLevelResultUseCase, which fills the sixth constructor argument.
     */
    private final Provider<SaveLevelResultUseCase> loadUseCaseProvider;
    /**
     * Supplies GetGameUseCase, which fills the seventh constructor argument.
     */
    private final Provider<GetGameUseCase> saveUseCaseProvider;
    private final Provider<GameFlowAnalyticsHelper> analyticsProvider;


    /**
     * Only Providers are stored, so nothing is resolved while the factory itself is being built.
     */
    @javax.inject.Inject
    public GemGamePresenterFactory(
            Provider<Navigator> navigatorProvider,
            Provider<FieldLayoutGenerator> fieldPresenterProvider,
            Provider<GemStateHolder> stateManagerProvider,
            Provider<HiddenGemUseCase> useCaseProvider,
            Provider<SaveLevelResultUseCase> loadUseCaseProvider,
            Provider<GetGameUseCase> saveUseCaseProvider,
            Provider<GameFlowAnalyticsHelper> analyticsProvider) {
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
        // The field controller and the view model share one state holder: the controller sets
        // the answer states that the view model and the screen react to.
        GemStateHolder stateHolder = stateManagerProvider.get();
        return new GemGameViewModel(
                params,
                navigatorProvider.get(),
                new GemFieldController(fieldPresenterProvider.get(), stateHolder),
                stateHolder,
                useCaseProvider.get(),
                loadUseCaseProvider.get(),
                saveUseCaseProvider.get(),
                analyticsProvider.get()
        );
    }
}
