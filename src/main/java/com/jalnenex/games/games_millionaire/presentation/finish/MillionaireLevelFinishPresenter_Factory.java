/*
 * Implements MillionaireFinishViewModel.Factory by combining caller-supplied GameLevelFinishParams
 * with dependencies from five providers. The providers are stored at construction. create calls
 * get on each of them every time, so each view model receives whatever instances the providers
 * hand out then. The result is returned as the base GameLevelFinishViewModel type.
 */
package com.jalnenex.games.games_millionaire.presentation.finish;

import com.jalnenex.idioms.common.navigation.Navigator;
import com.jalnenex.idioms.games_common.analytics.GameFlowAnalyticsHelper;
import com.jalnenex.idioms.games_common.domain.usecase.GetGameIdiomsUseCase;
import com.jalnenex.idioms.games_common.domain.usecase.GetGameUseCase;
import com.jalnenex.idioms.games_common.domain.usecase.ShowUnlockStateUseCase;
import com.jalnenex.idioms.games_common.navigation.GameLevelFinishParams;
import com.jalnenex.idioms.games_common.presentation.finish.GameLevelFinishViewModel;

import javax.inject.Provider;

public final class MillionaireLevelFinishPresenter_Factory implements MillionaireFinishViewModel.Factory {
    private final Provider<Navigator> navigationProvider;
    private final Provider<GetGameIdiomsUseCase> fetchUseCaseProvider;
    private final Provider<GetGameUseCase> recordUseCaseProvider;
    private final Provider<ShowUnlockStateUseCase> scoreUseCaseProvider;
    private final Provider<GameFlowAnalyticsHelper> analyticsProvider;


    /**
     * Only stores the providers and resolves nothing, so building this factory does not build the
     * use cases.
     */
    @javax.inject.Inject
    public MillionaireLevelFinishPresenter_Factory(
            Provider<Navigator> navigationProvider,
            Provider<GetGameIdiomsUseCase> fetchUseCaseProvider,
            Provider<GetGameUseCase> recordUseCaseProvider,
            Provider<ShowUnlockStateUseCase> scoreUseCaseProvider,
            Provider<GameFlowAnalyticsHelper> analyticsProvider) {
        this.navigationProvider = navigationProvider;
        this.fetchUseCaseProvider = fetchUseCaseProvider;
        this.recordUseCaseProvider = recordUseCaseProvider;
        this.scoreUseCaseProvider = scoreUseCaseProvider;
        this.analyticsProvider = analyticsProvider;
    }


    @Override
    public GameLevelFinishViewModel create(GameLevelFinishParams params) {
        // Arguments are passed by position, in this order: params, navigator, the two game use
        // cases, the unlock-state use case, then analytics. The order must match the
        // MillionaireFinishViewModel constructor.
        return new MillionaireFinishViewModel(
                params,
                navigationProvider.get(),
                fetchUseCaseProvider.get(),
                recordUseCaseProvider.get(),
                scoreUseCaseProvider.get(),
                analyticsProvider.get()
        );
    }
}
