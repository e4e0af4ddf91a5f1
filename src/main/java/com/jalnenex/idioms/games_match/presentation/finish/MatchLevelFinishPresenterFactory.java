/*
 * Builds finish-screen presenters from a GameLevelFinishParams plus five injected dependencies.
 * The constructor only stores the providers, and nothing is resolved until create runs. At that
 * point each provider is asked for an instance, and all of them are passed with the params into a
 * new MatchFinishPresenter, which is returned as a GameLevelFinishViewModel.
 */
package com.jalnenex.idioms.games_match.presentation.finish;

import com.jalnenex.idioms.common.navigation.Navigator;
import com.jalnenex.idioms.games_common.analytics.GameFlowAnalyticsHelper;
import com.jalnenex.idioms.games_common.domain.usecase.GetGameIdiomsUseCase;
import com.jalnenex.idioms.games_common.domain.usecase.GetGameUseCase;
import com.jalnenex.idioms.games_common.domain.usecase.ShowUnlockStateUseCase;
import com.jalnenex.idioms.games_common.navigation.GameLevelFinishParams;
import com.jalnenex.idioms.games_common.presentation.finish.GameLevelFinishViewModel;

public final class MatchLevelFinishPresenterFactory implements MatchFinishPresenter.MatchFinishPresenterFactory {
  private final javax.inject.Provider<Navigator> navigatorProvider;

  private final javax.inject.Provider<GetGameIdiomsUseCase> levelUseCaseProvider;

  private final javax.inject.Provider<GetGameUseCase> resultUseCaseProvider;

  private final javax.inject.Provider<ShowUnlockStateUseCase> progressUseCaseProvider;

  private final javax.inject.Provider<GameFlowAnalyticsHelper> analyticsProvider;

  @javax.inject.Inject
  public MatchLevelFinishPresenterFactory(javax.inject.Provider<Navigator> navigatorProvider,
      javax.inject.Provider<GetGameIdiomsUseCase> levelUseCaseProvider,
      javax.inject.Provider<GetGameUseCase> resultUseCaseProvider,
      javax.inject.Provider<ShowUnlockStateUseCase> progressUseCaseProvider,
      javax.inject.Provider<GameFlowAnalyticsHelper> analyticsProvider) {
    this.navigatorProvider = navigatorProvider;
    this.levelUseCaseProvider = levelUseCaseProvider;
    this.resultUseCaseProvider = resultUseCaseProvider;
    this.progressUseCaseProvider = progressUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GameLevelFinishViewModel create(GameLevelFinishParams gameLevelFinishParams) {
    // Every provider is resolved again on each call, so whether two presenters share a use case
    // depends on how each binding is scoped. Argument order must match the MatchFinishPresenter
    // constructor: levelUseCaseProvider supplies GetGameIdiomsUseCase and comes before
    // resultUseCaseProvider, which supplies GetGameUseCase.
    return new MatchFinishPresenter(gameLevelFinishParams, navigatorProvider.get(), levelUseCaseProvider.get(), resultUseCaseProvider.get(), progressUseCaseProvider.get(), analyticsProvider.get());
  }
}
