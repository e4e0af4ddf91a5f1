/*
 * Wraps the shared level screen for the millionaire game in the app theme and a window-insets
 * provider. It passes the toolbar and level view models through unchanged and fixes the outcome
 * argument to GameOutcome.MISTAKE; the public entry point only delegates to a private renderer.
 */
package com.jalnenex.games.games_millionaire.presentation.level

import androidx.compose.runtime.Composable
import com.jalnenex.idioms.common_compose.utils.IdiomsTheme
import com.jalnenex.idioms.games_common.domain.entity.GameOutcome
import com.jalnenex.idioms.games_common.presentation.level.GameLevelToolbarViewModel
import com.jalnenex.idioms.games_common.presentation.level.GameLevelViewModel
import com.jalnenex.idioms.games_common.presentation.level.ui.LevelScreen
import com.google.accompanist.insets.ProvideWindowInsets

@Composable
fun showLevelContent(toolbarViewModel: GameLevelToolbarViewModel, viewModel: GameLevelViewModel) {
    renderLevel(toolbarViewModel, viewModel)
}

@Composable
private fun renderLevel(toolbarViewModel: GameLevelToolbarViewModel, viewModel: GameLevelViewModel) {
    IdiomsTheme {
        ProvideWindowInsets {
            // GameOutcome.MISTAKE is the only outcome this file hands to LevelScreen.
            LevelScreen(
                toolbarViewModel,
                viewModel,
                GameOutcome.MISTAKE
            )
        }
    }
}
