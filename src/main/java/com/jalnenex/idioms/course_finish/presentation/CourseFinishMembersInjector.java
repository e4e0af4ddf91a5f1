/*
 * Static helper that stores the given ViewModel factory into a CourseFinishFragment's
 * lessonViewModelAssistedFactory field, overwriting any earlier value.
 */
package com.jalnenex.idioms.course_finish.presentation;

public final class CourseFinishMembersInjector {

    public static void injectPresenterFactory(CourseFinishFragment instance, CourseFinishViewModel.CourseFinishViewModelFactory presenterFactory) {
        instance.lessonViewModelAssistedFactory = presenterFactory;
    }
}
