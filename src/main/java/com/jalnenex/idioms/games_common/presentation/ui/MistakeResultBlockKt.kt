/*
 * Turns a nullable mistakes result into the value and description strings for ResultBlockItem,
 * under a fixed mistakes title. An empty value switches that block to its title-and-description
 * layout.
 */
package com.jalnenex.idioms.games_common.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.jalnenex.idioms.R
import com.jalnenex.idioms.games_common.domain.entity.ResultState
import extensions.EMPTY

@Composable
fun MistakeResultBlock(
    mistakesState: ResultState?,
    modifier: Modifier,
) {
    val context = LocalContext.current

    // Past this check, mistakesState is smart-cast to a non-null state other than NotPassed, so
    // its value can be read.
    val value = if (mistakesState == ResultState.NotPassed || mistakesState == null) {
        String.EMPTY
    } else {
        mistakesState.value.toString()
    }
    // Better and Worse pass their delta as the string's format argument, and null gives an empty
    // description.
    val description = when (mistakesState) {
        ResultState.NotPassed -> context.getString(R.string.levels_mistake_no_info)
        is ResultState.Ok -> context.getString(R.string.levels_mistake_description_ok)
        is ResultState.Better -> context.getString(R.string.levels_mistake_description_good, mistakesState.delta)
        is ResultState.Worse -> context.getString(R.string.levels_mistake_description_bad, mistakesState.delta)
        null -> String.EMPTY
    }

    ResultBlockItem(
        title = context.getString(R.string.levels_mistake),
        value = value,
        description = description,
        modifier = modifier
    )
}
