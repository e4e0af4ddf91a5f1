package com.jalnenex.idioms.games_common.domain.entity

/**
 * A level result against its target: Origin = not played yet, RowCell = on target, Point =
 * better by column, Range = worse by column. row is the result itself.
 */
sealed class GridCell {
    abstract val row: Int
    open val column: Int get() = 0

    object Origin : GridCell() {
        override val row: Int get() = 0
    }

    data class RowCell(override val row: Int) : GridCell()
    data class Point(override val row: Int, override val column: Int) : GridCell()
    data class Range(override val row: Int, override val column: Int) : GridCell()
}
