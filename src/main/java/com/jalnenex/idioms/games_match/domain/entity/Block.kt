package com.jalnenex.idioms.games_match.domain.entity

import com.jalnenex.idioms.games_common.domain.entity.CellStatus

/**
 * One half of an idiom on the match board: value is the text shown on the tile (the idiom's base
 * or its missing word), meaning the idiom's meaning shown in the prompt. Both halves share id.
 */
data class BlockSelection(
    val id: String,
    val value: String,
    val meaning: String,
) {
    /** The tile's text, which identifies the tile on the board. */
    val key: String get() = value
}

/** A tile of the match board (item, also read as selection) with its selection status. */
data class Block(
    val item: BlockSelection,
    val status: CellStatus,
) {
    val selection: BlockSelection get() = item
    val state: CellStatus get() = status
}
