/*
 * Declares the injection entry point that fills a MillionaireLevelFinishFragment's fields.
 */
package com.jalnenex.games.games_millionaire.presentation.finish;

public interface MillionaireLevelFinishFragmentComponent {

    void inject(MillionaireLevelFinishFragment fragment);
}
