package com.jalnenex.idioms.presentation.splash;

/**
 * Holds the class name of the splash view model.
 */
public final class SplashViewModelName {

    public static String viewModelClassName() {
        // This must be the view model's exact fully qualified class name, because the key derives
        // from it.
        return "com.jalnenex.idioms.presentation.splash.SplashViewModel";
    }
}
