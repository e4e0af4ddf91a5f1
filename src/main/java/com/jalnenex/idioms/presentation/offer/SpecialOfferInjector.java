package com.jalnenex.idioms.presentation.offer;

/** Injects dependencies into {@link SpecialOfferFragment}. */
public interface SpecialOfferInjector {

    /**
     * Injects the fragment's dependencies.
     */
    void injectSpecialOfferFragment(SpecialOfferFragment fragment);
}
