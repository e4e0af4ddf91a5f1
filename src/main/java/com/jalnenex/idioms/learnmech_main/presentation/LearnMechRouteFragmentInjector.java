package com.jalnenex.idioms.learnmech_main.presentation;

// Entry point through which the component injects LearnMechRouteFragment.
public interface LearnMechRouteFragmentInjector {
  /**
   * Reached at most once per instance, from inject() behind its injected flag.
   */
  void inject(LearnMechRouteFragment learnMechRouteFragment);
}
