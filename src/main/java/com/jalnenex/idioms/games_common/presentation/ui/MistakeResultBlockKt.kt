package com.jalnenex.idioms.games_common.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.jalnenex.idioms.R
import com.jalnenex.idioms.games_common.domain.entity.GridCell
import extensions.EMPTY

@Composable
fun MistakeResultBlock(
    mistakesState: GridCell?,
    modifier: Modifier,
) {
    val context = LocalContext.current

    // NotPassed and null give an empty value, which makes ResultBlockItem drop the number and show
    // only the title and the description.
    val value = if (mistakesState == GridCell.Origin || mistakesState == null) {
        String.EMPTY
    } else {
        // Only the remaining states reach this branch, so the value is read from one of them.
        mistakesState.row.toString()
    }
    val description = when (mistakesState) {
        GridCell.Origin -> context.getString(R.string.levels_mistake_no_info)
        is GridCell.RowCell -> context.getString(R.string.levels_mistake_description_ok)
        is GridCell.Point -> context.getString(R.string.levels_mistake_description_good, mistakesState.column)
        is GridCell.Range -> context.getString(R.string.levels_mistake_description_bad, mistakesState.column)
        // With no state the description is empty as well.
        null -> String.EMPTY
    }

    ResultBlockItem(
        title = context.getString(R.string.levels_mistake),
        value = value,
        description = description,
        modifier = modifier
    )
}
