/*
 * Measures each child once against the available width and packs children into lines in order. A
 * line ends as soon as the next child would overflow it. Lines are then stacked top to bottom. The
 * measuring loop fills lines, lineHeights and lineTops together through startNewLine, and the
 * placing block reads them by the same index, so the three lists must stay the same length.
 */
package com.jalnenex.idioms.common_compose.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.max

/**
 * Lays its children in horizontal lines, starting a new line when the next child does not fit
 * (a flow row).
 */
@Composable
fun WrapLayout(
    modifier: Modifier = Modifier,
    mainAxisSize: SizeMode = SizeMode.Wrap,
    mainAxisAlignment: Arrangement = Arrangement.Start,
    mainAxisSpacing: Dp = 0.dp,
    crossAxisAlignment: Alignment = Alignment.Start,
    crossAxisSpacing: Dp = 0.dp,
    content: @Composable () -> Unit
) {
    Layout(content, modifier) { measurables, outerConstraints ->
        val constraints = OrientationIndependentConstraints(outerConstraints, Orientation.Horizontal)
        val mainSpacing = mainAxisSpacing.roundToPx()
        val crossSpacing = crossAxisSpacing.roundToPx()
        val lines = mutableListOf<List<Placeable>>()
        val lineHeights = mutableListOf<Int>()
        val lineTops = mutableListOf<Int>()
        var mainAxisSpace = 0
        var crossAxisSpace = 0
        val current = mutableListOf<Placeable>()
        var currentWidth = 0
        var currentHeight = 0

        // Closes the current line and adds cross spacing before every line but the first: heights
        // 20 and 30 with spacing 8 give tops 0 and 28 and a total height of 58.
        fun startNewLine() {
            if (lines.isNotEmpty()) crossAxisSpace += crossSpacing
            lines += current.toList()
            lineHeights += currentHeight
            lineTops += crossAxisSpace
            crossAxisSpace += currentHeight
            mainAxisSpace = max(mainAxisSpace, currentWidth)
            current.clear()
            currentWidth = 0
            currentHeight = 0
        }

        for (measurable in measurables) {
            val placeable = measurable.measure(Constraints(maxWidth = constraints.mainAxisMax))
            // A child moves to a new line only when the line already holds one. With a limit of
            // 100, spacing 10 and widths 40, 40, 30, the third child needs 90+10+30=130, so the
            // lines are [40, 40] and [30]. A lone child is never moved, so no line is empty.
            if (current.isNotEmpty() &&
                currentWidth + mainSpacing + placeable.width > constraints.mainAxisMax
            ) startNewLine()
            if (current.isNotEmpty()) currentWidth += mainSpacing
            current += placeable
            currentWidth += placeable.width
            currentHeight = max(currentHeight, placeable.height)
        }
        // The last line is closed only here; without this its children would never be placed.
        if (current.isNotEmpty()) startNewLine()

        // Expand fills the width only when it is bounded; otherwise the width is the widest line,
        // but never less than the minimum.
        val width = if (constraints.mainAxisMax != Constraints.Infinity && mainAxisSize == SizeMode.Expand) {
            constraints.mainAxisMax
        } else {
            max(mainAxisSpace, constraints.mainAxisMin)
        }
        val height = max(crossAxisSpace, constraints.crossAxisMin)

        layout(width, height) {
            lines.forEachIndexed { i, placeables ->
                val sizes = IntArray(placeables.size) { j ->
                    placeables[j].width + if (j < placeables.lastIndex) mainSpacing else 0
                }
                // Every item but the last carries its trailing spacing in its size, so the
                // arrangement leaves gaps between items and adds none after the line.
                val positions = IntArray(sizes.size)
                with(mainAxisAlignment.arrangement) { arrange(width, sizes, positions) }
                placeables.forEachIndexed { j, placeable ->
                    val cross = when (crossAxisAlignment) {
                        Alignment.Start -> 0
                        Alignment.End -> lineHeights[i] - placeable.height
                        Alignment.Center -> (lineHeights[i] - placeable.height) / 2
                    }
                    placeable.place(positions[j], lineTops[i] + cross)
                }
            }
        }
    }
}
