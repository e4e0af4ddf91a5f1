/*
 * Builds CoursesContentLoadingViewModel instances from caller-supplied Params plus four injected
 * dependencies. The dependencies are held as Providers and resolved only inside create, so each
 * ViewModel receives whatever the providers yield at that moment.
 */
package com.jalnenex.idioms.lessons.presentation.loading;

import com.jalnenex.idioms.common.navigation.Navigator;
import com.jalnenex.idioms.courses_common.domain.usecase.DownloadMediaContentUseCase;
import com.jalnenex.idioms.courses_common.domain.usecase.GetIdiomsUseCase;
import com.jalnenex.idioms.courses_common.domain.usecase.GetIdiomsUseCase2;

import javax.inject.Inject;
import javax.inject.Provider;

public final class LoadingPresenterFactoryImpl implements CoursesContentLoadingViewModel.ViewModelAssistedFactory {
    private final Provider<Navigator> navigatorProvider;

    private final Provider<DownloadMediaContentUseCase> downloadMediaContentUseCaseProvider;

    /**
     * Supplies GetIdiomsUseCase2, passed as the fourth ViewModel argument; the provider below
     * supplies GetIdiomsUseCase, passed last.
     */
    private final Provider<GetIdiomsUseCase2> getCoursesUseCaseProvider;

    private final Provider<GetIdiomsUseCase> getLessonsUseCaseProvider;

    /**
     * Only stores the providers; nothing is resolved until create runs.
     */
    @Inject
    public LoadingPresenterFactoryImpl(Provider<Navigator> navigatorProvider,
                                       Provider<DownloadMediaContentUseCase> downloadMediaContentUseCaseProvider,
                                       Provider<GetIdiomsUseCase2> getCoursesUseCaseProvider,
                                       Provider<GetIdiomsUseCase> getLessonsUseCaseProvider) {
        this.navigatorProvider = navigatorProvider;
        this.downloadMediaContentUseCaseProvider = downloadMediaContentUseCaseProvider;
        this.getCoursesUseCaseProvider = getCoursesUseCaseProvider;
        this.getLessonsUseCaseProvider = getLessonsUseCaseProvider;
    }

    /**
     * Each call invokes get on every Provider again; the order must match the ViewModel
     * constructor: navigator, params, media download, GetIdiomsUseCase2, GetIdiomsUseCase.
     */
    @Override
    public CoursesContentLoadingViewModel create(CoursesContentLoadingViewModel.Params params) {
        return new CoursesContentLoadingViewModel(
                navigatorProvider.get(),
                params,
                downloadMediaContentUseCaseProvider.get(),
                getCoursesUseCaseProvider.get(),
                getLessonsUseCaseProvider.get());
    }
}
