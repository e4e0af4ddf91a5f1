/*
 * Wraps content in MaterialTheme with the app's typography and shapes, keeping default colors.
 */
package com.jalnenex.idioms.common_compose.utils

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun IdiomsTheme(
    content: @Composable () -> Unit
) = MaterialTheme(typography = AppTypography.typography, shapes = AppShapes.shapes, content = content)
