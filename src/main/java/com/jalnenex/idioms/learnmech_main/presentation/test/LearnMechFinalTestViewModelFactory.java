package com.jalnenex.idioms.learnmech_main.presentation.test;

import analytics.AnalyticsHelper;

import com.jalnenex.idioms.common.navigation.Navigator;
import com.jalnenex.idioms.courses_common.domain.usecase.GetCourseDetailsUseCase;
import com.jalnenex.idioms.courses_common.domain.usecase.GetCourseUseCase;
import com.jalnenex.idioms.courses_common.domain.usecase.ShowNoInternetPopupUseCase;
import com.jalnenex.idioms.learnmech_main.domain.usecase.PrepareFinalTestMechanicsUseCase;

import course.CourseIdInput;

/**
 * Builds LearnMechFinalTestViewModel from held dependencies plus the CourseIdInput given at call
 * time.
 */
public final class LearnMechFinalTestViewModelFactory implements LearnMechFinalTestViewModel.ViewModelFactory {
  private final e9.a_2<Navigator> navigator;

  private final e9.a_2<PrepareFinalTestMechanicsUseCase> learnMechFinalTestUseCase;

  private final e9.a_2<GetCourseUseCase> courseUseCase;

  private final e9.a_2<GetCourseDetailsUseCase> courseProgressUseCase;

  private final e9.a_2<AnalyticsHelper> analyticsTracker;

  private final e9.a_2<ShowNoInternetPopupUseCase> userUseCase;

  /**
   * Only stores the arguments; get() is called on each of them at every create.
   */
  public LearnMechFinalTestViewModelFactory(e9.a_2<Navigator> navigator,
      e9.a_2<PrepareFinalTestMechanicsUseCase> learnMechFinalTestUseCase,
      e9.a_2<GetCourseUseCase> courseUseCase,
      e9.a_2<GetCourseDetailsUseCase> courseProgressUseCase,
      e9.a_2<AnalyticsHelper> analyticsTracker,
      e9.a_2<ShowNoInternetPopupUseCase> userUseCase) {
    this.navigator = navigator;
    this.learnMechFinalTestUseCase = learnMechFinalTestUseCase;
    this.courseUseCase = courseUseCase;
    this.courseProgressUseCase = courseProgressUseCase;
    this.analyticsTracker = analyticsTracker;
    this.userUseCase = userUseCase;
  }

  @Override
  public LearnMechFinalTestViewModel create(CourseIdInput courseIdInput) {
    // The arguments are positional: the order must match the LearnMechFinalTestViewModel
    // constructor, with courseIdInput second.
    return new LearnMechFinalTestViewModel(navigator.get(), courseIdInput, learnMechFinalTestUseCase.get(), courseUseCase.get(), courseProgressUseCase.get(), analyticsTracker.get(), userUseCase.get());
  }
}
