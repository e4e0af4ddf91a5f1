package com.jalnenex.idioms.presentation.nointernetpopup;

/** Injects dependencies into {@link NoInternetPopup}. */
public interface NoInternetPopupInjector {

    /**
     * Injects the fragment's dependencies.
     */
    void injectNoInternetPopup(NoInternetPopup fragment);
}
