package com.jalnenex.idioms.rate.presentation;

import javax.inject.Provider;

/** Supplies the key under which the review dialog view model is bound. */
public final class ReviewDialogViewModelKey implements Provider<String> {
    public static String key() {
        // The key derives from the class name, so moving or renaming the view model changes it.
        return dagger.internal.Preconditions.checkNotNullFromProvides(ReviewDialogViewModelName.viewModelClassName());
    }

  @Override
  public String get() {
    return key();
  }
}
