package com.jalnenex.idioms.games_common.presentation.level.ui

import androidx.compose.ui.unit.dp

/**
 * Border width of a selected level card.
 */
internal val selectedBorderWidth = 1.9.dp
