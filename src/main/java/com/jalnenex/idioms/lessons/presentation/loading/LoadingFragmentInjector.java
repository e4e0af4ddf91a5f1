/*
 * Assigns the ViewModel assisted factory straight into a CoursesLoadingDialogFragment field,
 * bypassing its constructor.
 */
package com.jalnenex.idioms.lessons.presentation.loading;

public final class LoadingFragmentInjector {
    public static void injectFactory(
            CoursesLoadingDialogFragment instance,
            CoursesContentLoadingViewModel.ViewModelAssistedFactory factory) {
        instance.viewModelAssistedFactory = factory;
    }
}
