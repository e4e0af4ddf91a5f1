/*
 * Composable entry point for the puzzle level screen. PuzzleLevelContent delegates to a private
 * body, which applies the app theme, provides window insets and then shows the shared LevelScreen
 * with the toolbar and level view models.
 */
package com.jalnenex.idioms.games.puzzle.presentation.level

import androidx.compose.runtime.Composable
import com.jalnenex.idioms.common_compose.utils.IdiomsTheme
import com.jalnenex.idioms.games_common.domain.entity.GameOutcome
import com.jalnenex.idioms.games_common.presentation.level.GameLevelToolbarViewModel
import com.jalnenex.idioms.games_common.presentation.level.GameLevelViewModel
import com.jalnenex.idioms.games_common.presentation.level.ui.LevelScreen
import com.google.accompanist.insets.ProvideWindowInsets

@Composable
fun PuzzleLevelContent(
    toolbarViewModel: GameLevelToolbarViewModel,
    levelViewModel: GameLevelViewModel
) {
    PuzzleLevelBody(toolbarViewModel, levelViewModel)
}

@Composable
private fun PuzzleLevelBody(
    toolbarViewModel: GameLevelToolbarViewModel,
    levelViewModel: GameLevelViewModel
) {
    IdiomsTheme {
        ProvideWindowInsets {
            // The puzzle screen always passes GameOutcome.ACCOMPLISHED as the outcome argument,
            // and it forwards both view models unchanged.
            LevelScreen(toolbarViewModel, levelViewModel, GameOutcome.ACCOMPLISHED)
        }
    }
}
