package com.jalnenex.idioms.rate.presentation;

/** Injects dependencies into {@link RateDialogFragment}. */
public interface RateDialogInjector {

    /**
     * Injects the fragment's dependencies.
     */
    void injectRateDialogFragment(RateDialogFragment fragment);
}
