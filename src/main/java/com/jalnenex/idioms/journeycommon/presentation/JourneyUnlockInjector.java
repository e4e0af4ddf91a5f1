/*
 * Component contract that injects a JourneyUnlockPopup; JourneyUnlockBase calls it from the first
 * attach.
 */
package com.jalnenex.idioms.journeycommon.presentation;

public interface JourneyUnlockInjector {
    void injectUnlockPopup(JourneyUnlockPopup popup);
}
