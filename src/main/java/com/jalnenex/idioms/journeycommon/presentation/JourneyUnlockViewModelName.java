/*
 * Holds the fully qualified class name of the unlock view model, which is used as a key.
 */
package com.jalnenex.idioms.journeycommon.presentation;

public final class JourneyUnlockViewModelName {
    public static String viewModelClassName() {
        return "com.jalnenex.idioms.journeycommon.presentation.JourneyUnlockViewModel";
    }
}
