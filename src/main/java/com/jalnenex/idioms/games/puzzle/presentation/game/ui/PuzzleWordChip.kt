/*
 * Renders one puzzle word as a pill-shaped chip whose background follows the word's state: white
 * when idle or selected, palette26 when wrong, and transparent when correct. Color changes are
 * animated, a haptic pulse plays on WRONG, and taps reach onClick only while isSelected is true.
 * The caller owns the IndexedWord and its state, and the chip only reads them.
 */
package com.jalnenex.idioms.games.puzzle.presentation.game.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jalnenex.idioms.common_compose.utils.AppColors
import com.jalnenex.idioms.common_compose.utils.AppDimens
import com.jalnenex.idioms.games.puzzle.domain.entity.IndexedWord

@Composable
fun PuzzleWordChip(
    word: IndexedWord,
    modifier: Modifier = Modifier,
    isSelected: Boolean = true,
    onClick: () -> Unit = {},
) {
    // IDLE and SELECTED share white, so selection is not shown by color. This when is an
    // expression, so it must cover every state.
    val backgroundColor = when (word.state) {
        IndexedWord.State.IDLE -> AppColors.white
        IndexedWord.State.SELECTED -> AppColors.white
        IndexedWord.State.WRONG -> AppColors.palette26
        IndexedWord.State.CORRECT -> AppColors.transparent
    }

    // The color fades from the old target to the new one instead of switching at once, so going
    // from WRONG to CORRECT fades palette26 out to transparent.
    val animatedBackgroundColor by animateColorAsState(targetValue = backgroundColor)

    // Vibrate when the picked word is wrong
    if (word.state == IndexedWord.State.WRONG) {
        // This fires once each time the state becomes WRONG, not on each recomposition.
        val haptic = LocalHapticFeedback.current
        LaunchedEffect(Unit) {
            haptic.performHapticFeedback(
                HapticFeedbackType.LongPress
            )
        }
    }

    // The caller's modifier comes first. Padding, clip and background follow, so the pill is inset
    // by 1 dp, and RoundedCornerShape(50) rounds the ends fully.
    Box(
        modifier = modifier
            .then(
                Modifier
                    .padding(1.dp)
                    .clip(RoundedCornerShape(50))
                    .background(animatedBackgroundColor)
                    .clickable(
                        enabled = isSelected, onClick = onClick
                    )
            )
    ) {
        Text(
            text = word.getWord(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.button.copy(color = AppColors.chipText),
            modifier = Modifier
                .padding(
                    horizontal = if (word.state == IndexedWord.State.CORRECT)
                        0.dp else AppDimens.spacing16
                )
                .align(Alignment.Center)
        )
    }
}
