/*
 * Component contract for injecting a JourneyRepeatFinishScreenFragment; JourneyRepeatFinishBase
 * invokes it on the first attach.
 */
package com.jalnenex.idioms.journeyfinish.presentation.repeat;

public interface JourneyRepeatFinishInjector {
    void injectRepeatFinishScreen(JourneyRepeatFinishScreenFragment fragment);
}
