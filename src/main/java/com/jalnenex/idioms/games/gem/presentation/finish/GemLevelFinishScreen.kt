/*
 * Wraps the shared finish screen for the gem game: Content delegates to a private ScreenContent,
 * which applies the app theme and the window-insets provider before drawing FinishScreen with
 * GameOutcome.HINT as the outcome.
 */
package com.jalnenex.idioms.games.gem.presentation.finish

import androidx.compose.runtime.Composable
import com.jalnenex.idioms.common_compose.utils.IdiomsTheme
import com.jalnenex.idioms.games_common.domain.entity.GameOutcome
import com.jalnenex.idioms.games_common.presentation.finish.GameLevelFinishViewModel
import com.jalnenex.idioms.games_common.presentation.finish.ui.FinishScreen
import com.google.accompanist.insets.ProvideWindowInsets

@Composable
fun Content(
    viewModel: GameLevelFinishViewModel,
) {
    ScreenContent(viewModel)
}

@Composable
private fun ScreenContent(viewModel: GameLevelFinishViewModel) {
    IdiomsTheme {
        ProvideWindowInsets {
            FinishScreen(viewModel, GameOutcome.HINT)
        }
    }
}
