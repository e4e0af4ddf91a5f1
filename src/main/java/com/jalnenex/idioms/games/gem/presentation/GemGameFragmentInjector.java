package com.jalnenex.idioms.games.gem.presentation;

/**
 * The component from generatedComponent() is cast to this type to inject a GemGameFragment.
 */
public interface GemGameFragmentInjector {
    void inject(GemGameFragment gemGameFragment);
}
