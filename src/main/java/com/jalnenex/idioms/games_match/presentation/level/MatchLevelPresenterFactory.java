/*
 * Creates MatchLevelViewModel instances from GameParams plus five injected dependencies. The
 * providers are stored as given and resolved only inside create. There each one is asked for an
 * instance, which is passed with the params into the view model constructor.
 */
package com.jalnenex.idioms.games_match.presentation.level;

import com.jalnenex.idioms.common.navigation.Navigator;
import com.jalnenex.idioms.games_common.analytics.GameFlowAnalyticsHelper;
import com.jalnenex.idioms.games_common.domain.entity.GameParams;
import com.jalnenex.idioms.games_common.domain.usecase.GetGameIdiomsUseCase;
import com.jalnenex.idioms.games_common.domain.usecase.GetGameUseCase;
import com.jalnenex.idioms.games_common.domain.usecase.ShowUnlockStateUseCase;

public final class MatchLevelPresenterFactory implements MatchLevelViewModel.AssistedFactory {
  private final javax.inject.Provider<Navigator> navigator;

  private final javax.inject.Provider<GetGameUseCase> getGameUseCase;

  private final javax.inject.Provider<GetGameIdiomsUseCase> getGameIdiomsUseCase;

  private final javax.inject.Provider<ShowUnlockStateUseCase> showUnlockStateUseCase;

  private final javax.inject.Provider<GameFlowAnalyticsHelper> analyticsHelper;

  @javax.inject.Inject
  public MatchLevelPresenterFactory(javax.inject.Provider<Navigator> navigator,
      javax.inject.Provider<GetGameUseCase> getGameUseCase, javax.inject.Provider<GetGameIdiomsUseCase> getGameIdiomsUseCase,
      javax.inject.Provider<ShowUnlockStateUseCase> showUnlockStateUseCase,
      javax.inject.Provider<GameFlowAnalyticsHelper> analyticsHelper) {
    this.navigator = navigator;
    this.getGameUseCase = getGameUseCase;
    this.getGameIdiomsUseCase = getGameIdiomsUseCase;
    this.showUnlockStateUseCase = showUnlockStateUseCase;
    this.analyticsHelper = analyticsHelper;
  }

  @Override
  public MatchLevelViewModel create(GameParams gameParams) {
    // Because the providers are resolved on every call, whether view models share instances
    // follows each binding's scope. The argument order (navigator, game, game idioms, unlock
    // state, analytics) must match MatchLevelViewModel's constructor.
    return new MatchLevelViewModel(gameParams, navigator.get(), getGameUseCase.get(), getGameIdiomsUseCase.get(), showUnlockStateUseCase.get(), analyticsHelper.get());
  }
}
