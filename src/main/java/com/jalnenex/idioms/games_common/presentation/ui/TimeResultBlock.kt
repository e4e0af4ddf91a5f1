package com.jalnenex.idioms.games_common.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.jalnenex.idioms.R
import com.jalnenex.idioms.games_common.domain.entity.GridCell
import extensions.EMPTY

@Composable
fun TimeResultBlock(timeState: GridCell?, modifier: Modifier) {
    val context = LocalContext.current
    // Origin and null show no value; every other cell shows its row as the time.
    val timerText = if (timeState == GridCell.Origin || timeState == null) {
        String.EMPTY
    } else {
        context.getString(R.string.levels_time_value, timeState.row)
    }
    // No else branch, so adding a GridCell subtype forces a new description here. As in the other
    // blocks, on target is ok, better (Point) is good and uses its column in the text, worse is bad.
    val description = when (timeState) {
        GridCell.Origin -> context.getString(R.string.levels_time_no_info)
        is GridCell.RowCell -> context.getString(R.string.levels_time_description_ok)
        is GridCell.Point -> context.getString(R.string.levels_time_description_good, timeState.column)
        is GridCell.Range -> context.getString(R.string.levels_time_description_bad)
        null -> String.EMPTY
    }
    ResultBlockItem(
        title = context.getString(R.string.levels_time),
        value = timerText,
        description = description,
        modifier = modifier
    )
}
