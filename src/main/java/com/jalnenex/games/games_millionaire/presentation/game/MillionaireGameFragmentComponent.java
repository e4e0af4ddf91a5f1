/*
 * Declares the entry point that injects a MillionaireGameFragment's fields.
 */
package com.jalnenex.games.games_millionaire.presentation.game;

public interface MillionaireGameFragmentComponent {

    void inject(MillionaireGameFragment fragment);
}
