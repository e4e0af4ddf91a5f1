package com.jalnenex.idioms.learnmech_main.presentation.test;

// Entry point through which the component injects LearnMechFinalTestFragment.
public interface LearnMechFinalTestFragmentInjector {
  /**
   * Reached at most once per instance, from inject() behind its injected flag.
   */
  void inject(LearnMechFinalTestFragment learnMechFinalTestFragment);
}
