/*
 * Interface with a single inject method that takes a Reason.
 */
package com.jalnenex.idioms.onboarding.presentation.pager.reasons;

import model.Reason;

public interface ReasonsPageInjector {
  void inject(Reason reason);
}
