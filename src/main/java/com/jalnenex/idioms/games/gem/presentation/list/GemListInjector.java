/*
 * Declares the one hook that injects dependencies into a CellState instance.
 */
package com.jalnenex.idioms.games.gem.presentation.list;

import com.jalnenex.idioms.games.gem.presentation.field.CellState;

/**
 * Cell injector.
 */
public interface GemListInjector
{
	void inject ( CellState instance );
}
