package com.jalnenex.idioms.games_common.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.jalnenex.idioms.R
import com.jalnenex.idioms.games_common.domain.entity.GridCell
import extensions.EMPTY

@Composable
fun HintsResultBlock(hintState: GridCell?, modifier: Modifier) {
    val context = LocalContext.current

    // The row shows a number only when a passed result exists. Null and NotPassed leave it blank.
    val row = when (hintState) {
        null, GridCell.Origin -> String.EMPTY
        else -> hintState.row.toString()
    }

    // Each result kind picks its own hint text, and only Better formats its delta. A null state
    // falls through to an empty column.
    val column = when (hintState) {
        GridCell.Origin -> context.getString(R.string.levels_hints_no_info)
        is GridCell.RowCell -> context.getString(R.string.levels_hints_description_ok)
        is GridCell.Point -> context.getString(R.string.levels_hints_description_good, hintState.column)
        is GridCell.Range -> context.getString(R.string.levels_hints_description_bad)
        else -> String.EMPTY
    }

    ResultBlockItem(
        context.getString(R.string.levels_hints),
        row,
        column,
        modifier = modifier,
    )
}
