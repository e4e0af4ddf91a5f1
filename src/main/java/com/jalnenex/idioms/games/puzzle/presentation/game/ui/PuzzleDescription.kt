/*
 * Draws a full-screen dimmed overlay with a heading, the given description and an info footer,
 * stacked and centered. The whole overlay is one clickable surface that passes every tap to
 * onClick, so the caller decides what a tap does. The composable holds no state of its own.
 */
package com.jalnenex.idioms.games.puzzle.presentation.game.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.jalnenex.idioms.common_compose.utils.AppColors
import com.jalnenex.idioms.common_compose.utils.AppDimens
import com.jalnenex.idioms.R

/**
 * Only the middle text changes between calls, because the heading and footer come from fixed
 * string resources.
 */
@Composable
fun PuzzleDescription(
    description: String,
    onClick: () -> Unit
) {
    // Semi-transparent overlay; a tap anywhere dismisses it
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AppColors.palette32.copy(alpha = 0.8f))
            .clickable(onClick = onClick)
    ) {

        // The column is centered inside the Box and padded on both sides, so the text keeps clear
        // of the screen edges.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = AppDimens.spacing16)
        ) {
            // The heading uses h5 and the description uses h6. Both are recolored white to stand
            // out on the 80 percent opaque background.
            Text(
                text = stringResource(id = R.string.puzzle_description),
                style = MaterialTheme.typography.h5.copy(color = AppColors.white)
            )

            Spacer(modifier = Modifier.height(AppDimens.spacing16))

            Text(
                text = description,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h6.copy(color = AppColors.white)
            )

            // The wider spacing64 gap sets the footer row apart from the heading and description,
            // which are only spacing16 apart.
            Spacer(modifier = Modifier.height(AppDimens.spacing64))

            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With a null contentDescription, accessibility services skip the icon and read
                // only the footer text next to it.
                Image(
                    painter = painterResource(id = R.drawable.rounded_info_24),
                    contentDescription = null,
                )

                Spacer(modifier = Modifier.width(AppDimens.spacing8))

                Text(
                    text = stringResource(id = R.string.puzzle_description_footer),
                    style = MaterialTheme.typography.body1.copy(color = AppColors.white)
                )
            }
        }
    }
}
