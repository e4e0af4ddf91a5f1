/*
 * Draws a single level tile: a fixed-width rounded card, the level number near its top, and a
 * circular status badge anchored to the bottom centre that overlaps the card's lower edge. The
 * card's colour and border, the number's colour, and the badge's colour, border and icon are each
 * looked up from the level's status, and the card lookup also takes the selection flag. The layers
 * sit in one Box in the order they are declared, so the badge is drawn over the card.
 */
package com.jalnenex.idioms.games_common.presentation.level.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalnenex.idioms.common_compose.utils.AppColors
import com.jalnenex.idioms.common_compose.utils.AppDimens
import com.jalnenex.idioms.games_common.domain.entity.LevelItem

/**
 * Callers size the tile through the modifier, because the card fills the outer Box's height and
 * takes its height from that modifier or the parent's constraints.
 */
@Composable
fun LevelItem(
    level: LevelItem,
    isSelected: Boolean,
    modifier: Modifier = Modifier
) {
    // This is the only lookup that uses the selection flag. It supplies the fill colour and an
    // optional border.
    val cardStyle = LevelCardStyle.from(level.levelStatus, isSelected)
    // Clip and border share this shape so the outline follows the same rounded corners.
    val shape = RoundedCornerShape(7.7.dp)

    // Where a style has no border, a zero-width transparent stroke is used, so the border call is
    // always made.
    Box(
        modifier = modifier
    ) {
        // Card background; the bottom padding leaves room for the status badge to overlap
        Box(
            modifier = Modifier
                .width(82.dp)
                .fillMaxHeight()
                .padding(bottom = AppDimens.levelItemBottomPadding)
                .clip(shape = shape)
                .background(color = cardStyle.color)
                .border(
                    border = cardStyle.border ?: BorderStroke(
                        width = 0.dp,
                        color = AppColors.transparent
                    ),
                    shape = shape
                )
        ) {}
        // The number's colour depends on the status alone, not on selection.
        val tone = LevelStatusColor.from(level.levelStatus)
        Text(
            text = level.levelId.toString(),
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = AppDimens.spacing8),
            style = MaterialTheme.typography.body1.copy(color = tone.color, fontSize = 37.sp)
        )
        val badgeStyle = LevelStatusTheme.from(level.levelStatus)
        // The card stops short of the bottom by its padding, so this 43 dp circle straddles the
        // card's lower edge.
        Box(
            modifier = Modifier
                .size(43.dp)
                .align(Alignment.BottomCenter)
                .clip(shape = CircleShape)
                .background(color = badgeStyle.color)
                .border(
                    border = badgeStyle.border ?: BorderStroke(
                        width = 0.dp,
                        color = AppColors.transparent
                    ),
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            // The icon has no content description, so accessibility services skip it.
            Image(
                painter = painterResource(id = badgeStyle.textRes),
                contentDescription = null
            )
        }
    }
}
