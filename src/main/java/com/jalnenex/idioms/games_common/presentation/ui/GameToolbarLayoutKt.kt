/*
 * Draws the in-game toolbar: a pause button on the left and, on the right, a time bar whose filled
 * width follows a Float state, with an optional score badge below it. The caller owns both State
 * objects, and reading their values here makes the toolbar recompose when the time or the score
 * changes. gameToolBarLayout only forwards its arguments under other names and leaves modifier at
 * its default.
 */
package com.jalnenex.idioms.games_common.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.jalnenex.idioms.common_compose.utils.AppColors
import com.jalnenex.idioms.common_compose.utils.AppDimens
import com.jalnenex.idioms.R

@Composable
fun GameToolBarLayout(color: Color, timeState: State<Float>, score: State<Int>?, onPauseClick: () -> Unit, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, and the full width and spacing16 padding are chained
    // after it through then. SpaceBetween pushes the button and the bars to opposite edges.
    Row(modifier = modifier
        .then(Modifier
            .fillMaxWidth()
            .padding(AppDimens.spacing16)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top) {

        // Clipping before clickable keeps the press indication inside the rounded 8.6 dp corners.
        Box(
            modifier = Modifier
                .size(27.dp)
                .clip(RoundedCornerShape(8.6.dp))
                .clickable(onClick = onPauseClick)
                .border(
                    width = 1.dp, color = AppColors.white, shape = RoundedCornerShape(
                        8.6.dp
                    )
                )
                .background(color = color)
        ) {
            Image(
                painter = painterResource(id = R.drawable.pause),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center),
                alignment = Alignment.Center
            )
        }

        Column(verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start) {
            // This is a fixed 106 dp track. The 2 dp padding comes after the border, so the fill
            // sits inset from the white outline.
            Box(modifier = Modifier
                .height(27.dp)
                .width(106.dp)
                .clip(RoundedCornerShape(8.6.dp))
                .background(
                    color = color
                )
                .border(
                    width = 1.dp,
                    color = AppColors.white,
                    shape = RoundedCornerShape(8.6.dp)
                )
                .padding(2.dp)
            ) {
                // fillMaxWidth reads timeState.value as a fraction of the track's inner width. For
                // example, 0.5 fills 51 dp of the 102 dp left inside the padding.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .fillMaxHeight()
                        .fillMaxWidth(timeState.value)
                        .background(
                            color = AppColors.palette19, shape = if (timeState.value == 1F) {
                                // Only a bar that is exactly 1F full gets the full radius on both
                                // ends. Any partial fill keeps a 3 dp radius on its right edge, so
                                // its leading edge doesn't take the track's curve.
                                RoundedCornerShape(8.6.dp)
                            } else {
                                RoundedCornerShape(topStart = 8.6.dp, bottomStart = 8.6.dp, topEnd = 3.dp, bottomEnd = 3.dp)
                            }
                        )
                )
            }
            // The badge and the 3 dp spacer above it exist only when a score State is passed; with
            // null, the column holds just the time bar.
            score?.let {
                Spacer(modifier = Modifier.size(3.dp))
                // End alignment lines the badge up under the right edge of the time bar. widthIn
                // lets it grow past 44 dp for longer numbers.
                Box(modifier = Modifier
                    .align(Alignment.End)
                    .height(27.dp)
                    .widthIn(min = 44.dp)
                    .clip(RoundedCornerShape(8.6.dp))
                    .background(color = AppColors.palette3)
                    .border(
                        width = 1.dp,
                        color = AppColors.white,
                        shape = RoundedCornerShape(8.6.dp)
                    )
                ) {
                    Row(modifier = Modifier.align(Alignment.Center),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically) {
                        Text(text = score.value.toString(), style = MaterialTheme.typography.body1.copy(color = AppColors.white, fontWeight = FontWeight.Bold))
                        Spacer(modifier = Modifier.width(AppDimens.spacing4))

                        Image(
                            painter = painterResource(id = R.drawable.flash_icon),
                            contentDescription = null)
                    }
                }
            }
        }
    }
}

/** GameToolBarLayout under the names the games pass: the time state and the pause (back) click. */
@Composable
fun gameToolBarLayout(color: Color, gameToolBarState: State<Float>, score: State<Int>?, onBackClicked: () -> Unit) =
    GameToolBarLayout(color, gameToolBarState, score, onBackClicked)
