package com.jalnenex.idioms.presentation.offer;

import b9.e_2;
import e9.a_2;

/** Supplies the key under which the special offer view model is bound. */
public final class SpecialOfferViewModelKey implements a_2 {
    public static String key() {
        // The key is built from the class name, so moving or renaming the view model changes it.
        return e_2.d(SpecialOfferViewModelName.viewModelClassName());
    }
}
