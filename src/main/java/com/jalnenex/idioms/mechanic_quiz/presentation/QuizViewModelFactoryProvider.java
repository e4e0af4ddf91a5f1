/*
 * Creates QuizMechViewModel instances, combining InitParams from the caller with a
 * GetIdiomsUseCase2, a GetIdiomUseCase and a MechanicAnalyticsHelper, each read from its own
 * injected provider.
 */
package com.jalnenex.idioms.mechanic_quiz.presentation;

import com.jalnenex.idioms.courses_common.domain.usecase.GetIdiomsUseCase2;
import com.jalnenex.idioms.learnmechcommon.domain.usecase.GetIdiomUseCase;
import com.jalnenex.idioms.mechanics_common.analytics.MechanicAnalyticsHelper;

import params.InitParams;

public final class QuizViewModelFactoryProvider implements QuizMechViewModel.Factory {
  private final javax.inject.Provider<GetIdiomsUseCase2> courseUseCaseProvider;

  private final javax.inject.Provider<GetIdiomUseCase> learnUseCaseProvider;

  private final javax.inject.Provider<MechanicAnalyticsHelper> analyticsProvider;

  @javax.inject.Inject
  public QuizViewModelFactoryProvider(javax.inject.Provider<GetIdiomsUseCase2> courseUseCaseProvider,
      javax.inject.Provider<GetIdiomUseCase> learnUseCaseProvider,
      javax.inject.Provider<MechanicAnalyticsHelper> analyticsProvider) {
    this.courseUseCaseProvider = courseUseCaseProvider;
    this.learnUseCaseProvider = learnUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public QuizMechViewModel create(InitParams initParams) {
    // The arguments are passed in this order: the init params, the course use case, the learn use
    // case and the analytics helper. Each provider is queried afresh on every create, so reuse of
    // instances depends on the providers' scopes.
    return new QuizMechViewModel(initParams, courseUseCaseProvider.get(), learnUseCaseProvider.get(), analyticsProvider.get());
  }
}
