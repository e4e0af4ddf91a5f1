package com.jalnenex.idioms.mechanic_listen.presentation;

import com.jalnenex.idioms.learnmechcommon.domain.usecase.GetIdiomUseCase;
import com.jalnenex.idioms.mechanics_common.analytics.MechanicAnalyticsHelper;
import e9.a_2;
import params.InitParams;
import app.player.Player;

/**
 * Builds a ListenAndLearnViewModel per call. The player and use cases are fetched when create
 * runs, not at construction.
 */
public final class MechanicListenPresenterFactoryImpl implements ListenAndLearnViewModel.Factory {
    private final a_2<Player> playerProvider;

    private final a_2<GetIdiomUseCase> getIdiomUseCaseProvider;
    private final a_2<MechanicAnalyticsHelper> mechAnalyticsHelperProvider;

    public MechanicListenPresenterFactoryImpl(a_2<Player> playerProvider,
                                              a_2<GetIdiomUseCase> getIdiomUseCaseProvider,
                                              a_2<MechanicAnalyticsHelper> mechAnalyticsHelperProvider) {
        this.playerProvider = playerProvider;
        this.getIdiomUseCaseProvider = getIdiomUseCaseProvider;
        this.mechAnalyticsHelperProvider = mechAnalyticsHelperProvider;
    }

    @Override
    public ListenAndLearnViewModel create(InitParams initParams) {
        // The order must match the view model constructor: player, initParams, use case, then
        // analytics helper.
        return new ListenAndLearnViewModel(
                playerProvider.get(),
                initParams,
                getIdiomUseCaseProvider.get(),
                mechAnalyticsHelperProvider.get()
        );
    }
}
