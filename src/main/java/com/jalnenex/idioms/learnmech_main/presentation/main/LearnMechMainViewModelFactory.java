package com.jalnenex.idioms.learnmech_main.presentation.main;

import analytics.AnalyticsHelper;

import com.jalnenex.idioms.common.navigation.Navigator;
import com.jalnenex.idioms.courses_common.domain.usecase.GetCourseUseCase2;
import com.jalnenex.idioms.courses_common.domain.usecase.LoadCourseUseCase;
import com.jalnenex.idioms.courses_common.domain.usecase.ShowNoInternetPopupUseCase;
import com.jalnenex.idioms.learnmech_main.domain.usecase.PrepareMainMechanicsUseCase;
import com.jalnenex.idioms.learnmech_main.domain.usecase.UpdateLessonOccurrenceUseCase;
import com.jalnenex.idioms.learnmechcommon.domain.usecase.GetMyIdiomsUseCase;

import lesson.LessonParams;

/**
 * Builds LearnMechMainViewModel from held dependencies plus the LessonParams given at call time.
 */
public final class LearnMechMainViewModelFactory implements LearnMechMainViewModel.AssistedFactory {
  /**
   * Each field is read through get() on every create call, not at construction.
   */
  private final e9.a_2<Navigator> navigator;

  private final e9.a_2<PrepareMainMechanicsUseCase> learnMechMainUseCase;

  private final e9.a_2<GetCourseUseCase2> courseUseCase;

  private final e9.a_2<UpdateLessonOccurrenceUseCase> learnMechProgressUseCase;

  private final e9.a_2<GetMyIdiomsUseCase> learnMechCommonUseCase;

  private final e9.a_2<LoadCourseUseCase> courseCommonUseCase;

  private final e9.a_2<AnalyticsHelper> analyticsTracker;

  private final e9.a_2<ShowNoInternetPopupUseCase> userUseCase;

  /**
   * Only stores the arguments; none has get() called here.
   */
  public LearnMechMainViewModelFactory(e9.a_2<Navigator> navigator,
      e9.a_2<PrepareMainMechanicsUseCase> learnMechMainUseCase,
      e9.a_2<GetCourseUseCase2> courseUseCase,
      e9.a_2<UpdateLessonOccurrenceUseCase> learnMechProgressUseCase,
      e9.a_2<GetMyIdiomsUseCase> learnMechCommonUseCase,
      e9.a_2<LoadCourseUseCase> courseCommonUseCase, e9.a_2<AnalyticsHelper> analyticsTracker,
      e9.a_2<ShowNoInternetPopupUseCase> userUseCase) {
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
    // The arguments are positional: the order must match the LearnMechMainViewModel constructor,
    // with initParams second, so reordering parameters there needs the same change here.
    return new LearnMechMainViewModel(navigator.get(), initParams, learnMechMainUseCase.get(), courseUseCase.get(), learnMechProgressUseCase.get(), learnMechCommonUseCase.get(), courseCommonUseCase.get(), analyticsTracker.get(), userUseCase.get());
  }
}
