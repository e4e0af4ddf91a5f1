package com.jalnenex.idioms.journey_main.presentation.loading.repeat;

import com.jalnenex.idioms.common.navigation.Navigator;
import com.jalnenex.idioms.courses_common.domain.usecase.DownloadMediaContentUseCase;
import com.jalnenex.idioms.courses_common.domain.usecase.GetRepeatIdiomsUseCase;
import params.JourneyRepeatParams;

/**
 * Builds the view model for the given JourneyRepeatParams. Dependencies are fetched from their
 * providers on each create call, not at construction.
 */
public final class JourneyRepeatLoadingViewModelFactory implements JourneyRepeatContentLoadingViewModel.ViewModelAssistedFactory {
    private final e9.a_2<Navigator> navigatorProvider;
    private final e9.a_2<DownloadMediaContentUseCase> useCaseProvider;
    private final e9.a_2<GetRepeatIdiomsUseCase> repeatUseCaseProvider;

    @Override
    public JourneyRepeatContentLoadingViewModel create(JourneyRepeatParams params) {
        // The order follows the view model constructor: navigator, params, download use case, then
        // repeat use case.
        return new JourneyRepeatContentLoadingViewModel(navigatorProvider.get(), params, useCaseProvider.get(), repeatUseCaseProvider.get());
    }

    public JourneyRepeatLoadingViewModelFactory(e9.a_2<Navigator> navigatorProvider,
                                                e9.a_2<DownloadMediaContentUseCase> useCaseProvider,
                                                e9.a_2<GetRepeatIdiomsUseCase> repeatUseCaseProvider
    ) {
        this.navigatorProvider = navigatorProvider;
        this.useCaseProvider = useCaseProvider;
        this.repeatUseCaseProvider = repeatUseCaseProvider;
    }
}
