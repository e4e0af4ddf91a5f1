package com.jalnenex.idioms.learnmech_main.presentation.main;

// Entry point through which the component injects LearnMechMainFragment.
public interface LearnMechMainFragmentInjector {
  /**
   * Reached at most once per instance, from inject() behind its injected flag.
   */
  void inject(LearnMechMainFragment learnMechMainFragment);
}
