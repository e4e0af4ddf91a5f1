package com.jalnenex.idioms.presentation.nointernetpopup;

/**
 * Holds the class name of the no-internet view model.
 */
public final class NoInternetViewModelName {

    public static String viewModelClassName() {
        // This must match the view model's fully qualified class name, because the key is derived
        // from it.
        return "com.jalnenex.idioms.presentation.nointernetpopup.NoInternetViewModel";
    }
}
