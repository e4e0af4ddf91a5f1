/*
 * Restates Compose Constraints as main-axis and cross-axis min and max bounds chosen by an
 * Orientation.
 */
package com.jalnenex.idioms.common_compose.ui

import androidx.compose.ui.unit.Constraints

internal data class OrientationIndependentConstraints(
    val mainAxisMin: Int,
    val mainAxisMax: Int,
    val crossAxisMin: Int,
    val crossAxisMax: Int
) {
    /**
     * Horizontal maps width to the main axis and height to the cross axis; any other orientation
     * swaps them.
     */
    constructor(c: Constraints, orientation: Orientation) : this(
        mainAxisMin = if (orientation === Orientation.Horizontal) c.minWidth else c.minHeight,
        mainAxisMax = if (orientation === Orientation.Horizontal) c.maxWidth else c.maxHeight,
        crossAxisMin = if (orientation === Orientation.Horizontal) c.minHeight else c.minWidth,
        crossAxisMax = if (orientation === Orientation.Horizontal) c.maxHeight else c.maxWidth
    )
}
