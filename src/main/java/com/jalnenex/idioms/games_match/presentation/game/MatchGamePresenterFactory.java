/*
 * Creates MatchGameViewModel instances from FinishParams plus five injected dependencies. The
 * constructor only keeps the providers. Each create call pulls a value from every provider and
 * passes them, with the params, to a new view model.
 */
package com.jalnenex.idioms.games_match.presentation.game;

import com.jalnenex.idioms.common.navigation.Navigator;
import com.jalnenex.idioms.games_common.analytics.GameFlowAnalyticsHelper;
import com.jalnenex.idioms.games_common.domain.usecase.GetAllGamesUseCase;
import com.jalnenex.idioms.games_common.domain.usecase.SaveLevelResultUseCase;
import com.jalnenex.idioms.games_match.domain.usecase.MatchLevelsUseCase;

import loop.control.FinishParams;

public final class MatchGamePresenterFactory implements MatchGameViewModel.ViewModelFactory {
  private final javax.inject.Provider<Navigator> navigator;

  private final javax.inject.Provider<MatchLevelsUseCase> matchLevelsUseCase;

  private final javax.inject.Provider<SaveLevelResultUseCase> saveLevelResultUseCase;

  private final javax.inject.Provider<GetAllGamesUseCase> getAllGamesUseCase;

  private final javax.inject.Provider<GameFlowAnalyticsHelper> analyticsHelper;

  @javax.inject.Inject
  public MatchGamePresenterFactory(javax.inject.Provider<Navigator> navigator,
      javax.inject.Provider<MatchLevelsUseCase> matchLevelsUseCase,
      javax.inject.Provider<SaveLevelResultUseCase> saveLevelResultUseCase,
      javax.inject.Provider<GetAllGamesUseCase> getAllGamesUseCase,
      javax.inject.Provider<GameFlowAnalyticsHelper> analyticsHelper) {
    this.navigator = navigator;
    this.matchLevelsUseCase = matchLevelsUseCase;
    this.saveLevelResultUseCase = saveLevelResultUseCase;
    this.getAllGamesUseCase = getAllGamesUseCase;
    this.analyticsHelper = analyticsHelper;
  }

  @Override
  public MatchGameViewModel create(FinishParams finishParams) {
    // All five providers are resolved again on every call, so whether view models share instances
    // depends only on each binding's scope. The argument order (navigator, levels, save result,
    // all games, analytics) must match MatchGameViewModel's constructor.
    return new MatchGameViewModel(finishParams, navigator.get(), matchLevelsUseCase.get(), saveLevelResultUseCase.get(), getAllGamesUseCase.get(), analyticsHelper.get());
  }
}
