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
)

/** A tile of the match board with its selection status. */
data class Block(
    val selection: BlockSelection,
    val status: CellStatus,
)
