/*
 * Creates a JourneyContentLoadingViewModel from caller-supplied JourneyParams plus a navigator, a
 * media download use case and a GetIdiomsUseCase2. The last three come from Dagger-injected
 * Providers.
 */
package com.jalnenex.idioms.journey_main.presentation.loading.main;

import com.jalnenex.idioms.common.navigation.Navigator;
import com.jalnenex.idioms.courses_common.domain.usecase.DownloadMediaContentUseCase;
import com.jalnenex.idioms.courses_common.domain.usecase.GetIdiomsUseCase2;
import javax.inject.Provider;
import params.JourneyParams;

public final class JourneyLoadingPresenterFactory implements JourneyContentLoadingViewModel.JourneyContentLoadingViewModelFactory {
    private final Provider<Navigator> navigationProvider;
    private final Provider<DownloadMediaContentUseCase> useCaseProvider;
    private final Provider<GetIdiomsUseCase2> courseUseCaseProvider;

    @javax.inject.Inject
    public JourneyLoadingPresenterFactory(
            Provider<Navigator> navigationProvider,
            Provider<DownloadMediaContentUseCase> useCaseProvider,
            Provider<GetIdiomsUseCase2> courseUseCaseProvider
    ) {
        this.navigationProvider = navigationProvider;
        this.useCaseProvider = useCaseProvider;
        this.courseUseCaseProvider = courseUseCaseProvider;
    }

    @Override
    public JourneyContentLoadingViewModel create(JourneyParams courseParamLocal) {
        // Here the navigator comes before the params, unlike the learn factories. Each create
        // calls get() once per provider, in constructor order.
        return new JourneyContentLoadingViewModel(
                navigationProvider.get(),
                courseParamLocal,
                useCaseProvider.get(),
                courseUseCaseProvider.get()
        );
    }
}
