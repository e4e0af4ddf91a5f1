/*
 * Builds a repeat-content loading view model for each JourneyRepeatParams it is given. It combines
 * the caller's params with a navigator and two use cases taken from injected providers.
 */
package com.jalnenex.idioms.journey_main.presentation.loading.repeat;

import com.jalnenex.idioms.common.navigation.Navigator;
import com.jalnenex.idioms.courses_common.domain.usecase.DownloadMediaContentUseCase;
import com.jalnenex.idioms.courses_common.domain.usecase.GetRepeatIdiomsUseCase;
import params.JourneyRepeatParams;

public final class JourneyRepeatLoadingViewModelFactory implements JourneyRepeatContentLoadingViewModel.ViewModelAssistedFactory {
    private final javax.inject.Provider<Navigator> navigatorProvider;
    private final javax.inject.Provider<DownloadMediaContentUseCase> useCaseProvider;
    private final javax.inject.Provider<GetRepeatIdiomsUseCase> repeatUseCaseProvider;

    @Override
    public JourneyRepeatContentLoadingViewModel create(JourneyRepeatParams params) {
        // The providers are asked only here, so each view model gets whatever they return at that
        // moment. The argument order is navigator, params, media download, repeat idioms.
        return new JourneyRepeatContentLoadingViewModel(navigatorProvider.get(), params, useCaseProvider.get(), repeatUseCaseProvider.get());
    }

    /**
     * Only stores the providers; nothing is resolved until create is called.
     */
    @javax.inject.Inject
    public JourneyRepeatLoadingViewModelFactory(javax.inject.Provider<Navigator> navigatorProvider,
                                                javax.inject.Provider<DownloadMediaContentUseCase> useCaseProvider,
                                                javax.inject.Provider<GetRepeatIdiomsUseCase> repeatUseCaseProvider
    ) {
        this.navigatorProvider = navigatorProvider;
        this.useCaseProvider = useCaseProvider;
        this.repeatUseCaseProvider = repeatUseCaseProvider;
    }
}
