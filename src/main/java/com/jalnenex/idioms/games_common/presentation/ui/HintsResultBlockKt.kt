/*
 * Builds the hints result block the same way: a nullable ResultState yields a value text and a
 * description, which ResultBlockItem shows under the localized hints title.
 */
package com.jalnenex.idioms.games_common.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.jalnenex.idioms.R
import com.jalnenex.idioms.games_common.domain.entity.ResultState
import extensions.EMPTY

@Composable
fun HintsResultBlock(hintState: ResultState?, modifier: Modifier) {
    val context = LocalContext.current

    val row = when (hintState) {
        null, ResultState.NotPassed -> String.EMPTY
        else -> hintState.row.toString()
    }

    // Unlike the value text, null here gives an empty description, while NotPassed gets its own
    // no-info text. Only Better passes its delta into the string.
    val column = when (hintState) {
        ResultState.NotPassed -> context.getString(R.string.levels_hints_no_info)
        is ResultState.Ok -> context.getString(R.string.levels_hints_description_ok)
        is ResultState.Better -> context.getString(R.string.levels_hints_description_good, hintState.delta)
        is ResultState.Worse -> context.getString(R.string.levels_hints_description_bad)
        else -> String.EMPTY
    }

    ResultBlockItem(
        context.getString(R.string.levels_hints),
        row,
        column,
        modifier = modifier,
    )
}
