/*
 * Builds the levels-accomplished result block: a nullable ResultState yields a value text and a
 * description, which ResultBlockItem shows under the localized title.
 */
package com.jalnenex.idioms.games_common.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.jalnenex.idioms.R
import com.jalnenex.idioms.games_common.domain.entity.ResultState
import extensions.EMPTY

@Composable
fun AccomplishedResultBlock(accomplishedState: ResultState?, modifier: Modifier) {
    val context = LocalContext.current

    val row = when (accomplishedState) {
        null, ResultState.NotPassed -> String.EMPTY
        else -> accomplishedState.row.toString()

    }

    // Only NotPassed and Better get a description, and Better fills its delta into the format
    // string; null and every other state show an empty string.
    val column = when (accomplishedState) {
        ResultState.NotPassed -> context.getString(R.string.levels_accomplished_no_info)
        is ResultState.Better -> context.getString(R.string.levels_accomplished_description_good, accomplishedState.delta)
        else -> String.EMPTY
    }

    ResultBlockItem(
        context.getString(R.string.levels_accomplished),
        row,
        column,
        modifier = modifier,
    )
}
