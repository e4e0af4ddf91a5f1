/*
 * A ViewModel with no state, built through an empty injectable constructor.
 */
package com.jalnenex.idioms.mechanics_common.presentation;

import androidx.lifecycle.ViewModel;

public final class MechanicsProgressViewModel extends ViewModel {
  @javax.inject.Inject
  public MechanicsProgressViewModel() {
  }
}
