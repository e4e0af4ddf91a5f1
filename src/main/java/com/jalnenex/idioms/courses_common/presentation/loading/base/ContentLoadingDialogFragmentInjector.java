/*
 * Declares one method that injects a ContentLoadingDialogFragment's dependencies.
 */
package com.jalnenex.idioms.courses_common.presentation.loading.base;

public interface ContentLoadingDialogFragmentInjector {
  void inject(ContentLoadingDialogFragment contentLoadingDialogFragment);
}
