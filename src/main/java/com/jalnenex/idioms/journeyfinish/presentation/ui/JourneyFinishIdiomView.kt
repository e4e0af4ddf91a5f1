/*
 * Draws one tappable card for an idiom on the journey finish screen, showing a learning-rate
 * indicator, the capitalized idiom text and a favourite heart. The caller's modifier sets the
 * card's size, and the inner row fills it, so the card's height comes from outside. Tapping
 * anywhere on the card passes the idiom's id to onClick.
 */
package com.jalnenex.idioms.journeyfinish.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalnenex.idioms.common_compose.ui.IdiomLearningRate as LearningRateIndicator
import com.jalnenex.idioms.common_compose.utils.AppColors
import extensions.capitalizeFirst
import app.journey.model.JourneyFinishIdiomItem
import com.jalnenex.idioms.R
import com.jalnenex.idioms.journeyfinish.presentation.id
import com.jalnenex.idioms.journeyfinish.presentation.idiom
import com.jalnenex.idioms.journeyfinish.presentation.isFavorite
import com.jalnenex.idioms.journeyfinish.presentation.progress

@Composable
fun JourneyFinishIdiomView(
    idiom: JourneyFinishIdiomItem,
    modifier: Modifier = Modifier,
    onClick: (id: String) -> Unit
) {
    // The caller's modifier is applied first. Clip comes before background and clickable, so the
    // fill and the press ripple both follow the rounded shape. Padding comes last, so the padded
    // margin is still inside the clickable area.
    Box(
        modifier.then(
            Modifier.clip(MaterialTheme.shapes.medium)
                .background(AppColors.palette27)
                .clickable { onClick(idiom.id) }
                .padding(start = 14.dp, end = 20.dp)
        )
    ) {
        Row(Modifier.fillMaxHeight().fillMaxWidth().align(Alignment.Center)) {
            LearningRateIndicator(idiom.progress, Modifier.width(48.dp).align(Alignment.CenterVertically))
            Spacer(Modifier.width(11.dp))
            // weight(1f) gives the text all the width left after the 48 dp indicator, the two 11
            // dp spacers and the icon, which keeps the icon at the end edge even for short idioms.
            Text(
                idiom.idiom.capitalizeFirst(),
                Modifier.align(Alignment.CenterVertically).weight(1f),
                style = MaterialTheme.typography.body1.copy(
                    color = AppColors.palette3
                )
            )
            Spacer(Modifier.width(11.dp))
            // Shows a filled heart when the idiom is a favourite and an outline otherwise. The
            // image handles no clicks of its own, because the whole card is clickable.
            Image(
                painterResource(
                    if (idiom.isFavorite) R.drawable.ic_favorite else R.drawable.ic_favorite_border
                ),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically)
            )
        }
    }
}
