package com.jalnenex.idioms.common_compose.ui

import androidx.compose.foundation.layout.Arrangement as LayoutArrangement

/**
 * Main-axis placements of a line of [WrapLayout]; each constant holds its own spacing object.
 */
enum class Arrangement(val arrangement: LayoutArrangement.Vertical) {
    Center(LayoutArrangement.Center),
    Start(LayoutArrangement.Top),
    End(LayoutArrangement.Bottom),
    SpaceEvenly(LayoutArrangement.SpaceEvenly),
    SpaceBetween(LayoutArrangement.SpaceBetween),
    SpaceAround(LayoutArrangement.SpaceAround)
}
