/*
 * Supplies the fully qualified class name of JourneyViewModel as a plain string, which
 * JourneyViewModelKeyProvider returns as its key.
 */
package com.jalnenex.idioms.journey_main.presentation;

public final class JourneyViewModelClassNames {
    public static String getClassName() {
        return "com.jalnenex.idioms.journey_main.presentation.JourneyViewModel";
    }
}
