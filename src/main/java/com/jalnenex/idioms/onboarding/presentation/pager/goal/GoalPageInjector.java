/*
 * Interface with a single inject method that takes a Goal.
 */
package com.jalnenex.idioms.onboarding.presentation.pager.goal;

import model.Goal;

public interface GoalPageInjector {
  void inject(Goal goal);
}
