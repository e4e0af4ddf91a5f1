package com.jalnenex.idioms.presentation.splash;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Supplies the key under which the splash view model is bound. */
public final class SplashViewModelKey implements Factory<String> {
    @Override
    public String get() {
        return key();
    }

    public static String key() {
        // The key derives from the class name, so renaming or moving the view model changes the
        // key.
        return Preconditions.checkNotNullFromProvides(SplashViewModelName.viewModelClassName());
    }
}
