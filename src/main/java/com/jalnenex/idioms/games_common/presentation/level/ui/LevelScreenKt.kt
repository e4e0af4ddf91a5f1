/*
 * Lays out a game level screen with a full-screen background tinted from the toolbar view model's
 * state, a spacer the height of the status bar, the header, and a sheet with rounded top corners
 * that holds the level content. The toolbar view model drives both the background colour and the
 * header. The level view model and the outcome type go unchanged to LevelContent.
 */
package com.jalnenex.idioms.games_common.presentation.level.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.jalnenex.idioms.common_compose.utils.AppColors
import com.jalnenex.idioms.games_common.domain.entity.GameOutcome
import com.jalnenex.idioms.games_common.presentation.level.GameLevelToolbarViewModel
import com.jalnenex.idioms.games_common.presentation.level.GameLevelViewModel as LevelViewModel
import com.google.accompanist.insets.statusBarsHeight

@Composable
fun LevelScreen(
    toolbarViewModel: GameLevelToolbarViewModel,
    levelViewModel: LevelViewModel,
    type: GameOutcome
) {
    // Collecting the flow as state recomposes the screen whenever the toolbar state emits, which
    // updates the background colour.
    val state = toolbarViewModel.state.collectAsState()
    // If the state or its colour is null, a fixed fallback value is used.
    val color = state.value?.color ?: 0xFF00L
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = Color(color)
    ) {
        Column {
            // The spacer makes the header start below the status bar.
            Spacer(modifier = Modifier.statusBarsHeight())
            LevelHeader(
                viewModel = toolbarViewModel,
                modifier = Modifier.fillMaxWidth()
            )
            // This keeps only the top corners of the theme's medium shape. The bottom corners are
            // squared so the sheet sits flush with the bottom of the screen.
            Surface(
                modifier = Modifier.fillMaxSize(),
                shape = MaterialTheme.shapes.medium.copy(
                    bottomStart = CornerSize(0.dp),
                    bottomEnd = CornerSize(0.dp)
                ),
                color = AppColors.palette11
            ) {
                LevelContent(
                    viewModel = levelViewModel,
                    type = type
                )
            }
        }
    }
}
