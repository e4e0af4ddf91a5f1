package com.jalnenex.idioms.onboarding.presentation.pager.reasons;

import com.jalnenex.idioms.onboarding.model.Reason;

/**
 * Takes a Reason. No base class here casts generatedComponent() to this interface.
 */
public interface ReasonsPageInjector {
  void inject(Reason reason);
}
