/*
 * Assigns the game view model factory to the fragment's puzzleModelAssistedFactory field.
 */
package com.jalnenex.idioms.games.puzzle.presentation.game;

/**
 * Puzzle game injections.
 */
public final class PuzzleGameInjections
{
	public static void injectFactory ( PuzzleGameFragment fragment, PuzzleGameViewModel.PuzzleGameViewModelFactory factory )
	{
		fragment.puzzleModelAssistedFactory = factory;
	}
}
