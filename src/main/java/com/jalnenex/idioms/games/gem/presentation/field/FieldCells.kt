/*
 * Grid helpers for the generator's cells and directions. Most of them compare the difference
 * between two points with the unit Direction offsets. isNeighbor and directionBetween accept only
 * orthogonal neighbours, while isAdjacentToPrevious also accepts diagonal ones. The selection
 * checks take the selected cells in order and find cells by point or by full equality.
 */
package com.jalnenex.idioms.games.gem.presentation.field

import com.jalnenex.idioms.games.gem.presentation.field.FieldLayoutGenerator.Cell
import com.jalnenex.idioms.games.gem.presentation.field.FieldLayoutGenerator.Direction
import com.jalnenex.idioms.games.gem.presentation.field.FieldLayoutGenerator.Direction.BOTTOM
import com.jalnenex.idioms.games.gem.presentation.field.FieldLayoutGenerator.Direction.LEFT
import com.jalnenex.idioms.games.gem.presentation.field.FieldLayoutGenerator.Direction.RIGHT
import com.jalnenex.idioms.games.gem.presentation.field.FieldLayoutGenerator.Direction.TOP
import com.jalnenex.idioms.games.gem.presentation.field.FieldLayoutGenerator.Point
import kotlin.math.abs

fun Cell.directionBetween(cell: Cell): Direction {
    val point = Point(
        x = cell.point.x - point.x,
        y = cell.point.y - point.y
    )
    // Only the four orthogonal unit offsets match, so for a diagonal, distant or identical cell
    // first throws NoSuchElementException; for example, this at (2,2) and cell at (2,3) give
    // (0,1), which is BOTTOM.
    return Direction.values()
        .first { it.dx == point.x && it.dy == point.y }
}

/**
 * Returns the two right-angle directions in a fixed order, and callers destructure them as a pair.
 */
fun Direction.perpendicularDirections(): List<Direction> {
    return when (this) {
        LEFT, RIGHT -> listOf(
            TOP, BOTTOM
        )
        else -> listOf(
            LEFT, RIGHT
        )
    }
}

fun Cell.isAdjacentToPrevious(list: List<Cell>): Boolean {
    val index = list
        .indexOfFirst { it.point == this@isAdjacentToPrevious.point }
    // The first cell has no predecessor and counts as adjacent; this cell's point must be in the
    // list, because -1 would index -2.
    if (index == 0) return true
    val prev = list[index - 1]
    val point = Point(
        x = abs(point.x - prev.point.x),
        y = abs(point.y - prev.point.y)
    )
    // Diagonal steps count, because each axis gap only has to be at most 1; (1,1) after (2,2)
    // gives gaps (1,1), so the result is true.
    return point.x <= 1 && point.y <= 1
}

fun Cell.canExtendTo(direction: Direction, selectedCells: List<Cell>): Boolean {
    if (selectedCells.isEmpty()) return false
    val nextPoint = Point(
        x = point.x + direction.dx,
        y = point.y + direction.dy,
    )

    // Negative points are off the grid and can never be selected, so they return false before the
    // lookup.
    if (nextPoint.x < 0 || nextPoint.y < 0) return false
    return selectedCells.map { it.point }.contains(nextPoint)
}

fun Cell.connectsToSelection(direction: Direction, selectedCells: List<Cell>): Boolean {
    if (selectedCells.isEmpty()) return false

    // indexOf uses data-class equality on letter, point and order, so a first or missing cell
    // gives an index below 0 and no prior cell.
    val index = selectedCells.indexOf(this) - 1
    val priorCell = if (index < 0) null else selectedCells[index]

    val (d1, d2) = direction.perpendicularDirections()
    val outerCandidates = listOf(
        Point(x = point.x + d1.dx, y = point.y + d1.dy),
        Point(x = point.x + d2.dx, y = point.y + d2.dy),
    )
    if (outerCandidates.all { it.x < 0 || it.y < 0 }) return false

    val touchesPrev = priorCell != null && outerCandidates.any { it == priorCell.point }
    val hasOuterNeighbors = selectedCells.map { it.point }.minus(outerCandidates).isNotEmpty()

    // Example: this at (2,2) heading RIGHT checks the side points (2,1) and (2,3); with the prior
    // cell at (2,1) and selection {(2,1),(2,2)}, removing the side points leaves (2,2), so the
    // result is true.
    return hasOuterNeighbors && touchesPrev
}

fun Cell.isNeighbor(cell: Cell): Boolean {
    val point = Point(
        x = cell.point.x - point.x,
        y = cell.point.y - point.y
    )
    if (abs(point.x) > 1 || abs(point.y) > 1) return false
    // After the range check only the four orthogonal offsets pass, so a diagonal cell or the cell
    // itself gives false.
    return Direction.values().any { it.dx == point.x && it.dy == point.y }
}

fun Cell.step(direction: Direction): Cell {
    // Only the point moves; letter and order are kept, and the result is not held inside the
    // field.
    return copy(
        point = Point(
            x = this.point.x + direction.dx,
            y = this.point.y + direction.dy
        )
    )
}

/** The same as opposite(), read as a property. */
val Direction.opposite: Direction get() = opposite()

/**
 * The when covers all four constants without an else, so adding a Direction constant stops this
 * from compiling.
 */
fun Direction.opposite(): Direction = when (this) {
    LEFT -> RIGHT
    RIGHT -> LEFT
    TOP -> BOTTOM
    BOTTOM -> TOP
}
