/*
 * Assisted factory for LearnMechFinalTestViewModel. It keeps six dependency Providers, and on each
 * create call it pulls one instance from every provider and combines them with the CourseIdInput
 * passed at runtime. Whether instances are shared across calls depends on each provider's scoping.
 */
package com.jalnenex.idioms.learnmech_main.presentation.test;

import analytics.AnalyticsHelper;

import com.jalnenex.idioms.common.navigation.Navigator;
import com.jalnenex.idioms.courses_common.domain.usecase.GetCourseDetailsUseCase;
import com.jalnenex.idioms.courses_common.domain.usecase.GetCourseUseCase;
import com.jalnenex.idioms.courses_common.domain.usecase.ShowNoInternetPopupUseCase;
import com.jalnenex.idioms.learnmech_main.domain.usecase.PrepareFinalTestMechanicsUseCase;

import com.jalnenex.idioms.courses_common.navigation.CourseIdInput;

public final class LearnMechFinalTestViewModelFactory implements LearnMechFinalTestViewModel.ViewModelFactory {
  /**
   * Providers are stored instead of instances, so lookups are deferred to each create call.
   */
  private final javax.inject.Provider<Navigator> navigator;

  private final javax.inject.Provider<PrepareFinalTestMechanicsUseCase> learnMechFinalTestUseCase;

  private final javax.inject.Provider<GetCourseUseCase> courseUseCase;

  private final javax.inject.Provider<GetCourseDetailsUseCase> courseProgressUseCase;

  private final javax.inject.Provider<AnalyticsHelper> analyticsTracker;

  private final javax.inject.Provider<ShowNoInternetPopupUseCase> userUseCase;

  /**
   * Injectable constructor; the graph passes one provider per ViewModel dependency.
   */
  @javax.inject.Inject
  public LearnMechFinalTestViewModelFactory(javax.inject.Provider<Navigator> navigator,
      javax.inject.Provider<PrepareFinalTestMechanicsUseCase> learnMechFinalTestUseCase,
      javax.inject.Provider<GetCourseUseCase> courseUseCase,
      javax.inject.Provider<GetCourseDetailsUseCase> courseProgressUseCase,
      javax.inject.Provider<AnalyticsHelper> analyticsTracker,
      javax.inject.Provider<ShowNoInternetPopupUseCase> userUseCase) {
    this.navigator = navigator;
    this.learnMechFinalTestUseCase = learnMechFinalTestUseCase;
    this.courseUseCase = courseUseCase;
    this.courseProgressUseCase = courseProgressUseCase;
    this.analyticsTracker = analyticsTracker;
    this.userUseCase = userUseCase;
  }

  @Override
  public LearnMechFinalTestViewModel create(CourseIdInput courseIdInput) {
    // Argument order must match the ViewModel constructor: navigator, then courseIdInput, then the
    // other five providers in field order; only courseIdInput comes from the caller.
    return new LearnMechFinalTestViewModel(navigator.get(), courseIdInput, learnMechFinalTestUseCase.get(), courseUseCase.get(), courseProgressUseCase.get(), analyticsTracker.get(), userUseCase.get());
  }
}
