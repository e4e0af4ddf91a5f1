/*
 * Assigns the finish view model factory to the fragment's millionaireFinishModelAssistedFactory
 * field, which the fragment uses after injection.
 */
package com.jalnenex.idioms.games.puzzle.presentation.finish;

/**
 * Puzzle level finish model injections.
 */
public final class PuzzleLevelFinishInjections
{
	public static void injectFactory ( PuzzleLevelFinishFragment fragment, PuzzleLevelFinishViewModel.AssistedFactory factory )
	{
		fragment.millionaireFinishModelAssistedFactory = factory;
	}
}
