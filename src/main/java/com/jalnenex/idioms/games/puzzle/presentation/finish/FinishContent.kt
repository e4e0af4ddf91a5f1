/*
 * Draws the puzzle finish screen inside the app theme and a window-insets provider.
 */
package com.jalnenex.idioms.games.puzzle.presentation.finish

import androidx.compose.runtime.Composable
import com.jalnenex.idioms.common_compose.utils.IdiomsTheme
import com.jalnenex.idioms.games_common.domain.entity.GameOutcome
import com.jalnenex.idioms.games_common.presentation.finish.GameLevelFinishViewModel
import com.jalnenex.idioms.games_common.presentation.finish.ui.FinishScreen
import com.google.accompanist.insets.ProvideWindowInsets

@Composable
fun FinishContent(viewModel: GameLevelFinishViewModel) {
    FinishContentBody(viewModel)
}

@Composable
private fun FinishContentBody(viewModel: GameLevelFinishViewModel) {
    IdiomsTheme {
        ProvideWindowInsets {
            // The outcome is fixed to ACCOMPLISHED here, whatever result the view model holds.
            FinishScreen(viewModel, GameOutcome.ACCOMPLISHED)
        }
    }
}
