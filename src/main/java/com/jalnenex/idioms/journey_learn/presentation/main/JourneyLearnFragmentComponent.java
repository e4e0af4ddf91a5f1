package com.jalnenex.idioms.journey_learn.presentation.main;

/**
 * generatedComponent() is cast to this type; inject then fills the fragment's injected fields.
 */
public interface JourneyLearnFragmentComponent {
  /**
   * Injects the dependencies into the marked fragment.
   */
  abstract void inject(JourneyLearnFragment fragment);
}
