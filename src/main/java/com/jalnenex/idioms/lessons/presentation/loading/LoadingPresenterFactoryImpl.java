package com.jalnenex.idioms.lessons.presentation.loading;

import com.jalnenex.idioms.common.navigation.Navigator;
import com.jalnenex.idioms.courses_common.domain.usecase.DownloadMediaContentUseCase;
import com.jalnenex.idioms.courses_common.domain.usecase.GetCoursesUseCase;
import com.jalnenex.idioms.courses_common.domain.usecase.GetIdiomsUseCase;
import e9.a_2;

/**
 * Builds one CoursesContentLoadingViewModel per call, combining the caller's params with
 * dependencies fetched when create runs.
 */
public final class LoadingPresenterFactoryImpl implements CoursesContentLoadingViewModel.CoursesContentLoadingVMFactory {
    private final a_2<Navigator> navigatorProvider;

    private final a_2<DownloadMediaContentUseCase> downloadMediaContentUseCaseProvider;

    private final a_2<GetCoursesUseCase> getCoursesUseCaseProvider;

    private final a_2<GetIdiomsUseCase> getLessonsUseCaseProvider;

    /**
     * The providers are stored, not resolved, so no dependency is fetched until create runs.
     */
    public LoadingPresenterFactoryImpl(a_2<Navigator> navigatorProvider,
                                       a_2<DownloadMediaContentUseCase> downloadMediaContentUseCaseProvider,
                                       a_2<GetCoursesUseCase> getCoursesUseCaseProvider,
                                       a_2<GetIdiomsUseCase> getLessonsUseCaseProvider) {
        this.navigatorProvider = navigatorProvider;
        this.downloadMediaContentUseCaseProvider = downloadMediaContentUseCaseProvider;
        this.getCoursesUseCaseProvider = getCoursesUseCaseProvider;
        this.getLessonsUseCaseProvider = getLessonsUseCaseProvider;
    }

    @Override
    public CoursesContentLoadingViewModel create(CoursesContentLoadingViewModel.Params params) {
        // Every call asks each provider again through get(). The arguments must follow the
        // constructor's order, with params second.
        return new CoursesContentLoadingViewModel(
                navigatorProvider.get(),
                params,
                downloadMediaContentUseCaseProvider.get(),
                getCoursesUseCaseProvider.get(),
                getLessonsUseCaseProvider.get());
    }
}
