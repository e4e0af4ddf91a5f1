package com.jalnenex.idioms.journey_learn.presentation.repeat;

/**
 * generatedComponent() is cast to this type; inject then fills the fragment's injected fields.
 */
public interface JourneyLearnRepeatFragmentComponent {
  /**
   * Injects the dependencies into the marked fragment.
   */
  abstract void inject(JourneyLearnRepeatFragment fragment);
}
