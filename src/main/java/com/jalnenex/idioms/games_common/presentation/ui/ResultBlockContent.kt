/*
 * Lays out the result row for a finished level. It always shows a time block and then one outcome
 * block chosen by the GameOutcome, with fixed gaps around them. Each outcome wrapper below turns
 * the nullable GridCell into that block's result state before passing it on, so a null cell
 * reaches the block as null.
 */
package com.jalnenex.idioms.games_common.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalnenex.idioms.common_compose.utils.AppDimens
import com.jalnenex.idioms.games_common.domain.entity.GameOutcome
import com.jalnenex.idioms.games_common.domain.entity.GridCell

@Composable
fun ResultBlockContent(
    result: GridCell?,
    time: GridCell?,
    type: GameOutcome,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Both blocks share this weight of 1, so they split the width left after the spacers
        // equally. If no outcome block is drawn, the time block takes all of that width.
        val weightModifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .weight(weight = 1f)
        Spacer(Modifier.width(AppDimens.spacing16))
        TimeResultBlock(time, weightModifier)
        Spacer(Modifier.width(10.dp))
        // Outcomes other than these three draw nothing here.
        when (type) {
            GameOutcome.HINT -> hintsResultBlock(result, weightModifier)
            GameOutcome.MISTAKE -> MistakeResultBlock(result, weightModifier)
            GameOutcome.ACCOMPLISHED -> accomplishedResultBlock(result, weightModifier)
            else -> {}
        }
        Spacer(Modifier.width(AppDimens.spacing16))
    }
}

// The level cells in the terms of the result blocks.
@Composable
private fun hintsResultBlock(result: GridCell?, modifier: Modifier) =
    HintsResultBlock(result?.toResultState(), modifier)

@Composable
private fun MistakeResultBlock(result: GridCell?, modifier: Modifier) =
    MistakeResultBlock(result?.toResultState(), modifier)

@Composable
private fun accomplishedResultBlock(result: GridCell?, modifier: Modifier) =
    AccomplishedResultBlock(result?.toResultState(), modifier)
