/*
 * Creates a JourneyLearnRepeatViewModel from caller-supplied JourneyRepeatParams plus four
 * dependencies that Dagger injects as Providers. Unlike the main learn factory, it takes no
 * occurrence-update use case, and it uses the repeat variants of the mechanics and analytics
 * types.
 */
package com.jalnenex.idioms.journey_learn.presentation.repeat;

import com.jalnenex.idioms.common.navigation.Navigator;
import com.jalnenex.idioms.courses_common.domain.usecase.ShowNoInternetPopupUseCase;
import com.jalnenex.idioms.journey_learn.analytics.JourneyLearnRepeatAnalyticsHelper;
import com.jalnenex.idioms.learnmech_main.domain.usecase.PrepareRepeatMechanicsUseCase;
import javax.inject.Provider;
import params.JourneyRepeatParams;

public final class JourneyLearnRepeatPresenterFactory implements JourneyLearnRepeatViewModel.JourneyLearnRepeatViewModelFactory {
  private final Provider<Navigator> navigationProvider;
  private final Provider<PrepareRepeatMechanicsUseCase> learnmechUseCaseProvider;
  private final Provider<JourneyLearnRepeatAnalyticsHelper> analyticsProvider;
  private final Provider<ShowNoInternetPopupUseCase> courseUseCaseProvider;

  @javax.inject.Inject
  public JourneyLearnRepeatPresenterFactory(
          Provider<Navigator> navigationProvider,
          Provider<PrepareRepeatMechanicsUseCase> learnmechUseCaseProvider,
          Provider<JourneyLearnRepeatAnalyticsHelper> analyticsProvider,
          Provider<ShowNoInternetPopupUseCase> courseUseCaseProvider
  ) {
    this.navigationProvider = navigationProvider;
    this.learnmechUseCaseProvider = learnmechUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.courseUseCaseProvider = courseUseCaseProvider;
  }

  @Override
  public JourneyLearnRepeatViewModel create(JourneyRepeatParams params) {
    // One get() per provider on each create. Positional order must match the
    // JourneyLearnRepeatViewModel constructor: params, navigator, repeat-mechanics preparation,
    // analytics helper, no-internet popup.
    return new JourneyLearnRepeatViewModel(
            params,
            navigationProvider.get(),
            learnmechUseCaseProvider.get(),
            analyticsProvider.get(),
            courseUseCaseProvider.get()
    );
  }
}
