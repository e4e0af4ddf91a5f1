package com.jalnenex.idioms.presentation.offer;

/**
 * Holds the class name of the special offer view model.
 */
public final class SpecialOfferViewModelName {

    public static String viewModelClassName() {
        // This must equal the view model's fully qualified class name, which the key is built
        // from.
        return "com.jalnenex.idioms.presentation.offer.SpecialOfferViewModel";
    }
}
