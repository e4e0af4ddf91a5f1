/*
 * Builds a JourneyLearnViewModel for a JourneyParams value supplied at creation time, taking every
 * other constructor argument from an injected Provider. Dagger fills the five providers through
 * the @Inject constructor. create then pulls one value from each provider and passes everything
 * positionally.
 */
package com.jalnenex.idioms.journey_learn.presentation.main;

import com.jalnenex.idioms.common.navigation.Navigator;
import com.jalnenex.idioms.courses_common.domain.usecase.ShowNoInternetPopupUseCase;
import com.jalnenex.idioms.journey_learn.analytics.JourneyLearnAnalyticsHelper;
import com.jalnenex.idioms.journey_learn.domain.usecase.UpdateJourneyOccurrenceUseCase;
import com.jalnenex.idioms.learnmech_main.domain.usecase.PrepareMainMechanicsUseCase;
import javax.inject.Provider;
import params.JourneyParams;

public final class JourneyLearnPresenterFactory implements JourneyLearnViewModel.JourneyLearnViewModelFactory {
    private final Provider<Navigator> navigationProvider;
    private final Provider<PrepareMainMechanicsUseCase> learnmechUseCaseProvider;
    private final Provider<UpdateJourneyOccurrenceUseCase> journeyUseCaseProvider;
    private final Provider<JourneyLearnAnalyticsHelper> analyticsProvider;
    private final Provider<ShowNoInternetPopupUseCase> courseUseCaseProvider;

    @javax.inject.Inject
    public JourneyLearnPresenterFactory(
            Provider<Navigator> navigationProvider,
            Provider<PrepareMainMechanicsUseCase> learnmechUseCaseProvider,
            Provider<UpdateJourneyOccurrenceUseCase> journeyUseCaseProvider,
            Provider<JourneyLearnAnalyticsHelper> analyticsProvider,
            Provider<ShowNoInternetPopupUseCase> courseUseCaseProvider
    ) {
        this.navigationProvider = navigationProvider;
        this.learnmechUseCaseProvider = learnmechUseCaseProvider;
        this.journeyUseCaseProvider = journeyUseCaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.courseUseCaseProvider = courseUseCaseProvider;
    }

    @Override
    public JourneyLearnViewModel create(JourneyParams params) {
        // Each create calls get() once on every provider, so whether two view models share a
        // dependency depends on how that binding is scoped. The argument order must match the
        // JourneyLearnViewModel constructor: params, navigator, main-mechanics preparation,
        // occurrence update, analytics helper, no-internet popup. Swapping two entries of the same
        // type would compile but wire the wrong object.
        return new JourneyLearnViewModel(
                params,
                navigationProvider.get(),
                learnmechUseCaseProvider.get(),
                journeyUseCaseProvider.get(),
                analyticsProvider.get(),
                courseUseCaseProvider.get()
        );
    }
}
