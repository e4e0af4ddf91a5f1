package com.jalnenex.idioms.games.gem.presentation.field

import com.jalnenex.idioms.games_common.domain.entity.CellStatus
import extensions.noValue

/**
 * A tile of the gem board: its cell, its status, the direction of the arrow to the next letter
 * (the highlighted first letter only) and its position in the current selection.
 */
data class CellState(
    val cell: FieldLayoutGenerator.Cell,
    val status: CellStatus,
    val direction: FieldLayoutGenerator.Direction? = null,
    val index: Int = Int.noValue(),
) {
    /** The stagger step of the tile's animation: its index in the selection. */
    val delay: Int get() = index
}
