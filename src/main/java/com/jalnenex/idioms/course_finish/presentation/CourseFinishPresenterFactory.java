package com.jalnenex.idioms.course_finish.presentation;

import com.jalnenex.idioms.common.navigation.Navigator;
import com.jalnenex.idioms.courses_common.domain.usecase.GetCourseUseCase;
import com.jalnenex.idioms.courses_common.domain.usecase.GetLessonsUseCase;

import e9.a_2;

/**
 * Providers are resolved on each create call, not in the constructor, so each view model gets
 * whatever the providers return at that time.
 */
public final class CourseFinishPresenterFactory implements CourseFinishViewModel.Factory {

    private final a_2<Navigator> navigatorProvider;
    private final a_2<GetCourseUseCase> useCaseProvider;
    private final a_2<GetLessonsUseCase> otherUseCaseProvider;

    public CourseFinishPresenterFactory(a_2<Navigator> navigatorProvider, a_2<GetCourseUseCase> useCaseProvider, a_2<GetLessonsUseCase> otherUseCaseProvider) {
        this.navigatorProvider = navigatorProvider;
        this.useCaseProvider = useCaseProvider;
        this.otherUseCaseProvider = otherUseCaseProvider;
    }


    @Override
    public CourseFinishViewModel create(n2.a_2 params) {
        return new CourseFinishViewModel(
                navigatorProvider.get(), params, useCaseProvider.get(), otherUseCaseProvider.get()
        );
    }
}
