/*
 * Creates ListenAndLearnViewModel from caller-supplied InitParams, with a Player, an idiom use
 * case and an analytics helper drawn from Providers.
 */
package com.jalnenex.idioms.mechanic_listen.presentation;

import com.jalnenex.idioms.learnmechcommon.domain.usecase.GetIdiomUseCase;
import com.jalnenex.idioms.mechanics_common.analytics.MechanicAnalyticsHelper;
import javax.inject.Provider;
import params.InitParams;
import app.player.Player;

public final class MechanicListenPresenterFactoryImpl implements ListenAndLearnViewModel.Factory {
    /**
     * Its value is the first ViewModel argument, ahead of the InitParams.
     */
    private final Provider<Player> playerProvider;

    private final Provider<GetIdiomUseCase> getIdiomUseCaseProvider;
    private final Provider<MechanicAnalyticsHelper> mechAnalyticsHelperProvider;

    @javax.inject.Inject
    public MechanicListenPresenterFactoryImpl(Provider<Player> playerProvider,
                                              Provider<GetIdiomUseCase> getIdiomUseCaseProvider,
                                              Provider<MechanicAnalyticsHelper> mechAnalyticsHelperProvider) {
        this.playerProvider = playerProvider;
        this.getIdiomUseCaseProvider = getIdiomUseCaseProvider;
        this.mechAnalyticsHelperProvider = mechAnalyticsHelperProvider;
    }

    /**
     * Each call invokes get on all three providers afresh, so dependency lifetime follows their
     * bindings. The order player, params, use case, analytics must match the ViewModel
     * constructor.
     */
    @Override
    public ListenAndLearnViewModel create(InitParams initParams) {
        return new ListenAndLearnViewModel(
                playerProvider.get(),
                initParams,
                getIdiomUseCaseProvider.get(),
                mechAnalyticsHelperProvider.get()
        );
    }
}
