/*
 * Component contract that fills a JourneyRepeatLoadingDialogFragment's dependencies;
 * JourneyRepeatLoadingBase calls it on attach.
 */
package com.jalnenex.idioms.journey_main.presentation.loading.repeat;

public interface JourneyRepeatLoadingInjector {
    void injectRepeatLoadingDialog(JourneyRepeatLoadingDialogFragment fragment);
}
