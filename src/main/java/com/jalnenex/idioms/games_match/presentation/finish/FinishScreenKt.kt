/*
 * Shows the match game's level-finish screen: it wraps the shared finish UI in the app theme and a
 * window-insets provider, and always passes the mistake outcome type.
 */
package com.jalnenex.idioms.games_match.presentation.finish

import androidx.compose.runtime.Composable
import com.jalnenex.idioms.common_compose.utils.IdiomsTheme
import com.jalnenex.idioms.games_common.domain.entity.GameOutcome
import com.jalnenex.idioms.games_common.presentation.finish.GameLevelFinishViewModel
import com.jalnenex.idioms.games_common.presentation.finish.ui.FinishScreen as FinishScreenUi
import com.google.accompanist.insets.ProvideWindowInsets

@Composable
internal fun FinishScreen(viewModel: GameLevelFinishViewModel) {
    IdiomsTheme {
        ProvideWindowInsets {
            // The outcome type is fixed here and is not read from the view model.
            FinishScreenUi(viewModel = viewModel, type = GameOutcome.MISTAKE)
        }
    }
}
