/*
 * Wraps the repeat finish screen in the app theme and a window-insets provider, so the shared
 * journey finish UI it hands the view model to can read insets.
 */
package com.jalnenex.idioms.journeyfinish.presentation.repeat

import androidx.compose.runtime.Composable
import com.jalnenex.idioms.common_compose.utils.IdiomsTheme
import com.jalnenex.idioms.journeyfinish.presentation.ui.JourneyFinishContent
import com.google.accompanist.insets.ProvideWindowInsets

@Composable
fun JourneyRepeatContent(viewModel: JourneyRepeatFinishScreenViewModel) =
    renderContent(viewModel)

@Composable
private fun renderContent(viewModel: JourneyRepeatFinishScreenViewModel) {
    IdiomsTheme {
        ProvideWindowInsets {
            JourneyFinishContent(viewModel)
        }
    }
}
