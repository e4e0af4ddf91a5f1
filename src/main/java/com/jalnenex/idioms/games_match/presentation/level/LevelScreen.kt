/*
 * Composes the match game's level screen by passing both view models to the shared LevelScreen,
 * inside the app theme and a window-insets provider, with GameOutcome.MISTAKE as its outcome
 * argument.
 */
package com.jalnenex.idioms.games_match.presentation.level

import androidx.compose.runtime.Composable
import com.jalnenex.idioms.common_compose.utils.IdiomsTheme
import com.jalnenex.idioms.games_common.domain.entity.GameOutcome
import com.jalnenex.idioms.games_common.presentation.level.GameLevelToolbarViewModel
import com.jalnenex.idioms.games_common.presentation.level.GameLevelViewModel
import com.jalnenex.idioms.games_common.presentation.level.ui.LevelScreen
import com.google.accompanist.insets.ProvideWindowInsets

@Composable
fun showLevel(
    toolbarState: GameLevelToolbarViewModel,
    viewModel: GameLevelViewModel
) {
    showLevelContent(toolbarState, viewModel)
}

@Composable
private fun showLevelContent(
    toolbarState: GameLevelToolbarViewModel,
    viewModel: GameLevelViewModel
) = IdiomsTheme {
    // ProvideWindowInsets makes the system window insets available to LevelScreen and its
    // children.
    ProvideWindowInsets {
        LevelScreen(toolbarState, viewModel, GameOutcome.MISTAKE)
    }
}
