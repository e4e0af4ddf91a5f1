/*
 * Wraps the game content in the app theme and a window-insets provider, so MillionaireGameContent
 * can read insets; the view model is passed through unchanged.
 */
package com.jalnenex.games.games_millionaire.presentation.game

import androidx.compose.runtime.Composable
import com.jalnenex.games.games_millionaire.presentation.game.ui.MillionaireGameContent
import com.jalnenex.idioms.common_compose.utils.IdiomsTheme
import com.jalnenex.games.games_millionaire.presentation.game.MillionaireGameViewModel as MillionaireViewModel
import com.google.accompanist.insets.ProvideWindowInsets

@Composable
internal fun MillionaireScreen(viewModel: MillionaireViewModel) {
    IdiomsTheme {
        ProvideWindowInsets {
            MillionaireGameContent(viewModel)
        }
    }
}
