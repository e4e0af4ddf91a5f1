package com.jalnenex.idioms.games.puzzle.presentation.level;

/**
 * Puzzle level fragment injector.
 */
public interface PuzzleLevelFragmentInjector
{
	/**
	 * Fills the fragment's fields; HiltPuzzleLevelFragment.inject calls this.
	 */
	void injectPuzzleLevelFragment ( PuzzleLevelFragment instance );
}
