/*
 * Wraps the journey finish content in the app theme and a window-insets provider, so the content
 * draws with both available.
 */
package com.jalnenex.idioms.journeyfinish.presentation.main

import androidx.compose.runtime.Composable
import com.jalnenex.idioms.common_compose.utils.IdiomsTheme
import com.jalnenex.idioms.journeyfinish.presentation.ui.JourneyFinishContent
import com.google.accompanist.insets.ProvideWindowInsets

@Composable
private fun JourneyFinishScreenContent(viewModel: JourneyFinishScreenViewModel) {
    IdiomsTheme {
        ProvideWindowInsets {
            JourneyFinishContent(viewModel = viewModel)
        }
    }
}

@Composable
fun JourneyFinishScreen(viewModel: JourneyFinishScreenViewModel) {
    JourneyFinishScreenContent(viewModel = viewModel)
}
