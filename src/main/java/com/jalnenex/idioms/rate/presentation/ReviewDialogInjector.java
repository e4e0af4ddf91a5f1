package com.jalnenex.idioms.rate.presentation;

/** Injects dependencies into {@link ReviewDialogFragment}. */
public interface ReviewDialogInjector {

    /**
     * Injects the fragment's dependencies.
     */
    void injectReviewDialogFragment(ReviewDialogFragment fragment);
}
