package com.jalnenex.idioms.games.gem.presentation.list;

import com.jalnenex.idioms.games.gem.presentation.field.CellState;

/**
 * Listener of the gem board tiles.
 */
public interface GemListInjector
{
	/**
	 * Called with the state of the tile the finger is on.
	 */
	void onLetterSelected ( CellState letterState );
}
