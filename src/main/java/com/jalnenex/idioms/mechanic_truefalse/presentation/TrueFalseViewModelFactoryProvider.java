/*
 * Builds TrueFalseViewModel instances from InitParams supplied by the caller, a GetIdiomUseCase
 * and a MechanicAnalyticsHelper obtained from injected providers.
 */
package com.jalnenex.idioms.mechanic_truefalse.presentation;

import com.jalnenex.idioms.learnmechcommon.domain.usecase.GetIdiomUseCase;
import com.jalnenex.idioms.mechanics_common.analytics.MechanicAnalyticsHelper;

import params.InitParams;

public final class TrueFalseViewModelFactoryProvider implements TrueFalseViewModel.TrueFalseViewModelFactory {
  private final javax.inject.Provider<GetIdiomUseCase> learnUseCaseProvider;

  private final javax.inject.Provider<MechanicAnalyticsHelper> analyticsProvider;

  @javax.inject.Inject
  public TrueFalseViewModelFactoryProvider(javax.inject.Provider<GetIdiomUseCase> learnUseCaseProvider,
      javax.inject.Provider<MechanicAnalyticsHelper> analyticsProvider) {
    this.learnUseCaseProvider = learnUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public TrueFalseViewModel create(InitParams initParams) {
    // Both providers are asked again on every call, so instances are shared across ViewModels only
    // if the providers are scoped to share them.
    return new TrueFalseViewModel(initParams, learnUseCaseProvider.get(), analyticsProvider.get());
  }
}
