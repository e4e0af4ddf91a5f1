package com.jalnenex.idioms.presentation.nointernetpopup;

import b9.e_2;
import e9.a_2;

/** Supplies the key under which the no-internet view model is bound. */
public final class NoInternetViewModelKey implements a_2 {
    public static String key() {
        // The key is derived from the class name, so renaming or moving the view model changes it.
        return e_2.d(NoInternetViewModelName.viewModelClassName());
    }
}
