package com.jalnenex.idioms.presentation.splash;

import b9.e_2;
import e9.a_2;

/** Supplies the key under which the splash view model is bound. */
public final class SplashViewModelKey implements a_2 {
    public static String key() {
        // The key derives from the class name, so renaming or moving the view model changes the
        // key.
        return e_2.d(SplashViewModelName.viewModelClassName());
    }
}
