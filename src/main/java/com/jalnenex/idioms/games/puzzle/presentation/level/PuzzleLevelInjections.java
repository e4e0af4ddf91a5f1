/*
 * Assigns the level view model factory to the fragment's gameLevelModelAssistedFactory field.
 */
package com.jalnenex.idioms.games.puzzle.presentation.level;

/**
 * Puzzle level model injections.
 */
public final class PuzzleLevelInjections
{
	public static void injectFactory ( PuzzleLevelFragment fragment, PuzzleLevelViewModel.Factory factory )
	{
		fragment.gameLevelModelAssistedFactory = factory;
	}
}
