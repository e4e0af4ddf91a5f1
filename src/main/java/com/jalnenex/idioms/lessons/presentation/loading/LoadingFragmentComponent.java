/*
 * Injection target for the courses loading dialog, reached from LoadingFragmentBase.inject.
 */
package com.jalnenex.idioms.lessons.presentation.loading;

public interface LoadingFragmentComponent {

        void inject(CoursesLoadingDialogFragment loadingDialog);
}
