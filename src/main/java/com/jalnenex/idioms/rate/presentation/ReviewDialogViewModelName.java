package com.jalnenex.idioms.rate.presentation;

/**
 * Holds the class name of the review dialog view model.
 */
public final class ReviewDialogViewModelName {

    public static String viewModelClassName() {
        // This must equal the view model's fully qualified class name, since the key derives from
        // it.
        return "com.jalnenex.idioms.rate.presentation.ReviewDialogViewModel";
    }
}
