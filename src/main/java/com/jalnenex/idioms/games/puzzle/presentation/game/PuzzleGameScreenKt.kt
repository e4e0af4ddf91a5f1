/*
 * Entry point for the puzzle screen that wraps PuzzleGameContent in the app theme and a window
 * insets provider.
 */
package com.jalnenex.idioms.games.puzzle.presentation.game

import androidx.compose.runtime.Composable
import com.jalnenex.idioms.common_compose.utils.IdiomsTheme
import com.jalnenex.idioms.games.puzzle.presentation.game.ui.PuzzleGameContent
import com.google.accompanist.insets.ProvideWindowInsets
import com.jalnenex.idioms.games.puzzle.presentation.game.PuzzleGameViewModel as GameLevelViewModel

/**
 * Content placed inside ProvideWindowInsets can read the window insets it supplies.
 */
@Composable
private fun renderContent(viewModel: GameLevelViewModel) {
    IdiomsTheme {
        ProvideWindowInsets {
            PuzzleGameContent(viewModel = viewModel)
        }
    }
}

@Composable
fun showPuzzleGame(viewModel: GameLevelViewModel) {
    renderContent(viewModel)
}
