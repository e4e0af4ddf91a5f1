package com.jalnenex.idioms.common_compose.utils

import androidx.compose.ui.unit.dp

/**
 * Spacing values, each the number in its name in dp. The named members below are the names the
 * screens use for them.
 */
object AppDimens {
    val spacing4 = 4.dp
    val spacing8 = 8.dp
    val spacing12 = 12.dp
    val spacing16 = 16.dp
    val spacing24 = 24.dp
    val spacing32 = 32.dp
    val spacing40 = 40.dp
    val spacing48 = 48.dp
    val spacing56 = 56.dp
    val spacing64 = 64.dp

    val spacingSmall get() = spacing8
    val spacingMedium get() = spacing16
    val spacingLarge get() = spacing24
    fun smallPadding() = spacing8
    fun mediumPadding() = spacing16
    fun largePadding() = spacing24
    fun screenPadding() = spacing16
    val verticalSpacing get() = spacing16
    val bottomSpacing get() = spacing24
    val iconSpacing get() = spacing8
    val levelItemBottomPadding get() = spacing8
}
