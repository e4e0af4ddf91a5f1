/*
 * Returns new block lists with changed cell status: one selection, a pair of selections, or every
 * block reset to NONE. Matching uses equality of BlockSelection, and blocks that don't match are
 * kept as the same objects.
 */
package com.jalnenex.idioms.games_match.presentation.game

import com.jalnenex.idioms.games_common.domain.entity.CellStatus
import model.Block
import model.BlockSelection

internal fun List<Block>.updateSelection(
    item: BlockSelection,
    selectionState: CellStatus,
): List<Block> {
    return map { b ->
        if (b.selection != item) {
            return@map b
        }
        // Every block equal to item is copied, so duplicates all change.
        b.copy(status = selectionState)
    }
}

internal fun List<Block>.updateSelectionPair(
    firstItem: BlockSelection,
    secondItem: BlockSelection,
    selectionState: CellStatus,
): List<Block> {
    return map { b ->
        if (b.selection != firstItem && b.selection != secondItem) {
            return@map b
        }
        b.copy(status = selectionState)
    }
}

internal fun List<Block>.resetSelection(): List<Block> {
    return map { b ->
        b.copy(status = CellStatus.NONE)
    }
}
