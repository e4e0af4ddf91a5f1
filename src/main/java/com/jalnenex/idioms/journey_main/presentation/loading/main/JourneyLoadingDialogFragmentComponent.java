package com.jalnenex.idioms.journey_main.presentation.loading.main;

/**
 * The loading dialog's component is cast to this type; inject then fills the dialog's injected
 * fields.
 */
public interface JourneyLoadingDialogFragmentComponent {
  /**
   * Injects the dependencies into the marked fragment.
   */
  abstract void inject(JourneyLoadingDialogFragment fragment);
}
