/*
 * Declares the injection entry point for PuzzleMechFragment, implemented by the fragment's
 * component.
 */
package com.jalnenex.idioms.mechanic_puzzle.presentation;

public interface PuzzleFragmentInjector {
    void inject(PuzzleMechFragment puzzleFragment);
}
