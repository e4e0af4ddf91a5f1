/*
 * Creates a CourseFinishViewModel for the given params. It pulls a navigator and two use cases
 * from injected providers at the moment create is called.
 */
package com.jalnenex.idioms.course_finish.presentation;

import com.jalnenex.idioms.common.navigation.Navigator;
import com.jalnenex.idioms.courses_common.domain.usecase.GetCourseUseCase;
import com.jalnenex.idioms.courses_common.domain.usecase.GetLessonsUseCase;

import com.jalnenex.idioms.courses_common.navigation.CourseFinishParams;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CourseFinishPresenterFactory implements CourseFinishViewModel.CourseFinishViewModelFactory {

    private final Provider<Navigator> navigatorProvider;
    private final Provider<GetCourseUseCase> useCaseProvider;
    private final Provider<GetLessonsUseCase> otherUseCaseProvider;

    /**
     * Holding providers rather than instances delays getting each dependency until create runs.
     */
    @Inject
    public CourseFinishPresenterFactory(Provider<Navigator> navigatorProvider, Provider<GetCourseUseCase> useCaseProvider, Provider<GetLessonsUseCase> otherUseCaseProvider) {
        this.navigatorProvider = navigatorProvider;
        this.useCaseProvider = useCaseProvider;
        this.otherUseCaseProvider = otherUseCaseProvider;
    }


    /**
     * Each call asks every provider again, so the ViewModel receives whatever the provider yields
     * at that moment. The params pass through unchanged as the second argument.
     */
    @Override
    public CourseFinishViewModel create(CourseFinishParams params) {
        return new CourseFinishViewModel(
                navigatorProvider.get(), params, useCaseProvider.get(), otherUseCaseProvider.get()
        );
    }
}
