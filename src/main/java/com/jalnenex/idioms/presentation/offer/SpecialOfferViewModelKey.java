package com.jalnenex.idioms.presentation.offer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Supplies the key under which the special offer view model is bound. */
public final class SpecialOfferViewModelKey implements Factory<String> {
    @Override
    public String get() {
        return key();
    }

    public static String key() {
        // The key is built from the class name, so moving or renaming the view model changes it.
        return Preconditions.checkNotNullFromProvides(SpecialOfferViewModelName.viewModelClassName());
    }
}
