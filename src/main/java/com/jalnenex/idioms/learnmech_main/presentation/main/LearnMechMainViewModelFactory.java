/*
 * Assisted factory that builds a LearnMechMainViewModel from a runtime LessonParams plus eight
 * injected dependencies. The constructor stores only javax.inject Providers. Each create call asks
 * every provider for an instance and passes them, with the params, to the ViewModel constructor.
 * Whether two create calls share dependency instances depends on how each provider is scoped.
 */
package com.jalnenex.idioms.learnmech_main.presentation.main;

import analytics.AnalyticsHelper;

import com.jalnenex.idioms.common.navigation.Navigator;
import com.jalnenex.idioms.courses_common.domain.usecase.GetCourseUseCase2;
import com.jalnenex.idioms.courses_common.domain.usecase.LoadCourseUseCase;
import com.jalnenex.idioms.courses_common.domain.usecase.ShowNoInternetPopupUseCase;
import com.jalnenex.idioms.learnmech_main.domain.usecase.PrepareMainMechanicsUseCase;
import com.jalnenex.idioms.learnmech_main.domain.usecase.UpdateLessonOccurrenceUseCase;
import com.jalnenex.idioms.learnmechcommon.domain.usecase.GetMyIdiomsUseCase;

import com.jalnenex.idioms.courses_common.navigation.LessonParams;

public final class LearnMechMainViewModelFactory implements LearnMechMainViewModel.AssistedFactory {
  /**
   * Each field is a Provider rather than an instance, so dependencies are resolved at create time,
   * not when the factory is built.
   */
  private final javax.inject.Provider<Navigator> navigator;

  private final javax.inject.Provider<PrepareMainMechanicsUseCase> learnMechMainUseCase;

  private final javax.inject.Provider<GetCourseUseCase2> courseUseCase;

  private final javax.inject.Provider<UpdateLessonOccurrenceUseCase> learnMechProgressUseCase;

  private final javax.inject.Provider<GetMyIdiomsUseCase> learnMechCommonUseCase;

  private final javax.inject.Provider<LoadCourseUseCase> courseCommonUseCase;

  private final javax.inject.Provider<AnalyticsHelper> analyticsTracker;

  private final javax.inject.Provider<ShowNoInternetPopupUseCase> userUseCase;

  /**
   * Marked for injection so the dependency graph can build this factory from its providers.
   */
  @javax.inject.Inject
  public LearnMechMainViewModelFactory(javax.inject.Provider<Navigator> navigator,
      javax.inject.Provider<PrepareMainMechanicsUseCase> learnMechMainUseCase,
      javax.inject.Provider<GetCourseUseCase2> courseUseCase,
      javax.inject.Provider<UpdateLessonOccurrenceUseCase> learnMechProgressUseCase,
      javax.inject.Provider<GetMyIdiomsUseCase> learnMechCommonUseCase,
      javax.inject.Provider<LoadCourseUseCase> courseCommonUseCase, javax.inject.Provider<AnalyticsHelper> analyticsTracker,
      javax.inject.Provider<ShowNoInternetPopupUseCase> userUseCase) {
    this.navigator = navigator;
    this.learnMechMainUseCase = learnMechMainUseCase;
    this.courseUseCase = courseUseCase;
    this.learnMechProgressUseCase = learnMechProgressUseCase;
    this.learnMechCommonUseCase = learnMechCommonUseCase;
    this.courseCommonUseCase = courseCommonUseCase;
    this.analyticsTracker = analyticsTracker;
    this.userUseCase = userUseCase;
  }

  @Override
  public LearnMechMainViewModel create(LessonParams initParams) {
    // Argument order must match the LearnMechMainViewModel constructor: navigator, then the
    // LessonParams, then the seven remaining providers in field order; initParams is the only
    // value not taken from a provider.
    return new LearnMechMainViewModel(navigator.get(), initParams, learnMechMainUseCase.get(), courseUseCase.get(), learnMechProgressUseCase.get(), learnMechCommonUseCase.get(), courseCommonUseCase.get(), analyticsTracker.get(), userUseCase.get());
  }
}
