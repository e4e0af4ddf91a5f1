package com.jalnenex.idioms.games.puzzle.presentation.finish;

/**
 * Puzzle level finish fragment injector.
 */
public interface PuzzleLevelFinishFragmentInjector
{
	/**
	 * Fills the fragment's fields; HiltPuzzleLevelFinishFragment.inject calls this.
	 */
	void injectPuzzleLevelFinishFragment ( PuzzleLevelFinishFragment instance );
}
