/*
 * Lets the component inject members into a GoalPageFragment.
 */
package com.jalnenex.idioms.onboarding.presentation.pager.goal;

public interface GoalPageFragmentInjector {
  void injectFragment(GoalPageFragment goalPageFragment);
}
