package com.jalnenex.idioms.presentation.splash;

/** Injects dependencies into {@link SplashFragment}. */
public interface SplashInjector {

    /**
     * Injects the fragment's dependencies.
     */
    void injectSplashFragment(SplashFragment fragment);
}
