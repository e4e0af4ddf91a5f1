package com.jalnenex.idioms.lessons.presentation.loading;

public final class LoadingFragmentInjector {
    public static void injectViewModelAssistedFactory(
            CoursesLoadingDialogFragment instance,
            CoursesContentLoadingViewModel.ViewModelAssistedFactory viewModelAssistedFactory) {
        // This is a direct field write, so the factory field must stay non-private and in this
        // package.
        instance.viewModelAssistedFactory = viewModelAssistedFactory;
    }
}
