/*
 * Draws one answer row: a background image picked from the option's state, with the option text
 * split at a delimiter into a label and a body. The caller's modifier sets the row's size and
 * click handling, and this function adds only spacing.
 */
package com.jalnenex.games.games_millionaire.presentation.game.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalnenex.idioms.common_compose.utils.AppColors
import com.jalnenex.idioms.common_compose.utils.AppDimens
import extensions.delimiter
import com.jalnenex.games.games_millionaire.domain.model.MillionaireOption as Answer
import com.jalnenex.games.games_millionaire.domain.model.OptionState as AnswerState
import res.Drawables

@Composable
fun MillionaireGameItem(item: Answer, modifier: Modifier = Modifier) {
    // The 2dp vertical padding leaves a gap between stacked rows and is added after the caller's
    // size and click modifiers.
    val moditem = modifier.padding(vertical = 2.dp)
    Box(modifier = moditem) {
        // The when is used as a value, so every state needs a branch; adding a new OptionState
        // value without one here fails to compile.
        val drawableResource =
            when (item.state) {
                AnswerState.DEFAULT -> Drawables.answerDefault
                AnswerState.SELECTED -> Drawables.answerSelected
                AnswerState.WRONG -> Drawables.answerWrong
                AnswerState.CORRECT -> Drawables.answerCorrect
            }
        val painterResource = painterResource(id = drawableResource)
        Image(
            painter = painterResource,
            contentDescription = null,
            modifier = Modifier.matchParentSize()
        )
        // In a Row, the unweighted label is measured first, and the space left is shared 15/70/15
        // by the weights; with 300dp left, that is 45dp, 210dp and 45dp.
        Row(
            modifier = Modifier.fillMaxWidth().align(Alignment.Center)
        ) {
            Spacer(
                modifier = Modifier.weight(0.15f)
            )

            Text(
                text = item.text.substringBefore(String.delimiter()),
                style = MaterialTheme.typography.body1.copy(color = AppColors.labelText)
            )
            Text(
                text = item.text.substringAfter(String.delimiter()),
                modifier = Modifier.weight(0.7f).padding(start = AppDimens.spacing8),
                style = MaterialTheme.typography.body1.copy(color = AppColors.primaryText)
            )
            Spacer(
                modifier = Modifier.weight(0.15f)
            )

        }
    }
}
