/*
 * Builds PuzzleViewModel instances from InitParams supplied by the caller, together with a
 * GetIdiomUseCase and a MechanicAnalyticsHelper taken from injected providers.
 */
package com.jalnenex.idioms.mechanic_puzzle.presentation;

import com.jalnenex.idioms.learnmechcommon.domain.usecase.GetIdiomUseCase;
import com.jalnenex.idioms.mechanics_common.analytics.MechanicAnalyticsHelper;

import params.InitParams;

public final class PuzzleViewModelFactoryProvider implements PuzzleViewModel.Factory {
  private final javax.inject.Provider<GetIdiomUseCase> learnUseCaseProvider;

  private final javax.inject.Provider<MechanicAnalyticsHelper> analyticsProvider;

  @javax.inject.Inject
  public PuzzleViewModelFactoryProvider(javax.inject.Provider<GetIdiomUseCase> learnUseCaseProvider,
      javax.inject.Provider<MechanicAnalyticsHelper> analyticsProvider) {
    this.learnUseCaseProvider = learnUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PuzzleViewModel create(InitParams initParams) {
    // Each create call asks both providers again, so whether two ViewModels share a use case or
    // helper depends on how those providers are scoped.
    return new PuzzleViewModel(initParams, learnUseCaseProvider.get(), analyticsProvider.get());
  }
}
