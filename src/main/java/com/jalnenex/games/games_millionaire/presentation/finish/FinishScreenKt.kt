/*
 * Shows the shared finish screen for this game inside the app theme and an insets provider, and
 * always passes GameOutcome.MISTAKE as its outcome type.
 */
package com.jalnenex.games.games_millionaire.presentation.finish

import androidx.compose.runtime.Composable
import com.jalnenex.idioms.common_compose.utils.IdiomsTheme
import com.jalnenex.idioms.games_common.domain.entity.GameOutcome
import com.jalnenex.idioms.games_common.presentation.finish.GameLevelFinishViewModel
import com.jalnenex.idioms.games_common.presentation.finish.ui.FinishScreen
import com.google.accompanist.insets.ProvideWindowInsets

@Composable
fun MillionaireFinishScreen(viewModel: GameLevelFinishViewModel) {
    FinishScreenContent(viewModel = viewModel)

}

@Composable
private fun FinishScreenContent(viewModel: GameLevelFinishViewModel) {
    IdiomsTheme {
        // ProvideWindowInsets makes window inset values readable by FinishScreen and its children.
        ProvideWindowInsets {
            // GameOutcome.MISTAKE selects the mistakes block.
            FinishScreen(viewModel = viewModel, type = GameOutcome.MISTAKE)
        }
    }
}
