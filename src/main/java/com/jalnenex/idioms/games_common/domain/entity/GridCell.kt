package com.jalnenex.idioms.games_common.domain.entity

/**
 * A level cell: the result against its target. Origin = not played yet, RowCell = on target,
 * Point = better by column, Range = worse by column; row is the result itself.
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

    /** The same result in the terms of the result blocks. */
    fun toResultState(): ResultState = when (this) {
        Origin -> ResultState.NotPassed
        is RowCell -> ResultState.Ok(row)
        is Point -> ResultState.Better(row, column)
        is Range -> ResultState.Worse(row, column)
    }
}

/**
 * A level result as the result blocks show it: NotPassed, Ok (on target), Better or Worse by
 * delta; value is the result itself.
 */
sealed class ResultState {
    abstract val value: Int
    open val delta: Int get() = 0
    val row: Int get() = value

    object NotPassed : ResultState() {
        override val value: Int get() = 0
    }

    data class Ok(override val value: Int) : ResultState()
    data class Better(override val value: Int, override val delta: Int) : ResultState()
    data class Worse(override val value: Int, override val delta: Int) : ResultState()
}
