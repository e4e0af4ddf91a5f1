package com.jalnenex.idioms.journey_main.presentation;

/**
 * generatedComponent() is cast to this type; inject then fills the fragment's injected fields.
 */
public interface JourneyFragmentComponent {
  /**
   * Injects the dependencies into the marked fragment.
   */
  abstract void inject(JourneyFragment fragment);
}
