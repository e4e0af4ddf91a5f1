package com.jalnenex.idioms.presentation.nointernetpopup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Supplies the key under which the no-internet view model is bound. */
public final class NoInternetViewModelKey implements Factory<String> {
    @Override
    public String get() {
        return key();
    }

    public static String key() {
        // The key is derived from the class name, so renaming or moving the view model changes it.
        return Preconditions.checkNotNullFromProvides(NoInternetViewModelName.viewModelClassName());
    }
}
