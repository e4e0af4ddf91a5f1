/*
 * Compose entry point for the gem level screen: the internal function delegates to a private one
 * that wraps the shared level screen in the app theme and a window insets provider.
 */
package com.jalnenex.idioms.games.gem.presentation.level

import androidx.compose.runtime.Composable
import com.jalnenex.idioms.common_compose.utils.IdiomsTheme
import com.jalnenex.idioms.games_common.domain.entity.GameOutcome
import com.jalnenex.idioms.games_common.presentation.level.GameLevelToolbarViewModel
import com.jalnenex.idioms.games_common.presentation.level.GameLevelViewModel
import com.jalnenex.idioms.games_common.presentation.level.ui.LevelScreen
import com.google.accompanist.insets.ProvideWindowInsets

@Composable
internal fun showLevelScreen(
    toolbarViewModel: GameLevelToolbarViewModel,
    viewModel: GameLevelViewModel
) {
    showLevelContent(toolbarViewModel, viewModel)
}

@Composable
private fun showLevelContent(
    toolbarViewModel: GameLevelToolbarViewModel,
    viewModel: GameLevelViewModel
) {
    IdiomsTheme {
        ProvideWindowInsets {
            // The theme and insets provider sit above LevelScreen so all of its content sees both;
            // this game always passes GameOutcome.HINT.
            LevelScreen(toolbarViewModel, viewModel, GameOutcome.HINT)
        }
    }
}
