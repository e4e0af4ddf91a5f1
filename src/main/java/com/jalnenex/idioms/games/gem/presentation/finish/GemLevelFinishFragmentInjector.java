/*
 * The component is cast to this type so that it can inject a GemLevelFinishFragment.
 */
package com.jalnenex.idioms.games.gem.presentation.finish;

public interface GemLevelFinishFragmentInjector {
    void inject(GemLevelFinishFragment gemLevelFinishFragment);
}
