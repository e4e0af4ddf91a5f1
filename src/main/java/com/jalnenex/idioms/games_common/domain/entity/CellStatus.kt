package com.jalnenex.idioms.games_common.domain.entity

/**
 * State of a board cell. A selected cell pulses, a wrong one shakes.
 */
enum class CellStatus {
    NONE,
    HIGHLIGHTED,
    SELECTED,
    CORRECT,
    WRONG;

    val isSelected: Boolean get() = this == SELECTED
    val isInteractive: Boolean get() = this == WRONG
}
