package com.jalnenex.idioms.rate.presentation;

import b9.e_2;
import e9.a_2;

/** Supplies the key under which the review dialog view model is bound. */
public final class ReviewDialogViewModelKey implements a_2 {
    public static String key() {
        // The key derives from the class name, so moving or renaming the view model changes it.
        return e_2.d(ReviewDialogViewModelName.viewModelClassName());
    }
}
