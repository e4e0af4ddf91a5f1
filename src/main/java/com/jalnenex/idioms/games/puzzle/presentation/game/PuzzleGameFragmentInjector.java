/*
 * Declares the hook that injects dependencies into a PuzzleGameFragment.
 */
package com.jalnenex.idioms.games.puzzle.presentation.game;

/**
 * Puzzle game injector.
 */
public interface PuzzleGameFragmentInjector
{
	void injectPuzzleGameFragment ( PuzzleGameFragment instance );
}
