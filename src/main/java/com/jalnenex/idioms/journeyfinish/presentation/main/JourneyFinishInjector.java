/*
 * Component contract that injects a JourneyFinishScreenFragment; JourneyFinishBase calls it once
 * on attach.
 */
package com.jalnenex.idioms.journeyfinish.presentation.main;

public interface JourneyFinishInjector {
    void injectFinishScreen(JourneyFinishScreenFragment fragment);
}
