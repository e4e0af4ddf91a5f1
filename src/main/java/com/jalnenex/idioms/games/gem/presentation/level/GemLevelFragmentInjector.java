/*
 * The component is cast to this type so that it can inject a GemLevelFragment.
 */
package com.jalnenex.idioms.games.gem.presentation.level;

public interface GemLevelFragmentInjector {
    void inject(GemLevelFragment levelFragment);
}
