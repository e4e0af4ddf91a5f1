/*
 * Draws a rounded, tinted result card with a title, a large value and a muted caption.
 * ResultBlockItem builds the card box and picks one of two layouts. ResultColumn stacks title,
 * value and description when a value is present, while ShowTitleAndValue puts the title at the top
 * and the description in the centre when the value is empty. Both layouts use Title and
 * Description, so text styles match.
 */
package com.jalnenex.idioms.games_common.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jalnenex.idioms.common_compose.utils.AppColors
import com.jalnenex.idioms.common_compose.utils.AppDimens

@Composable
fun ResultBlockItem(
    title: String,
    value: String,
    description: String,
    modifier: Modifier = Modifier,
) {

    val backgroundColor = AppColors.palette3

    // The caller's modifier is chained after the height cap, clip and background. Any padding it
    // adds therefore falls inside the coloured shape, and the 160dp maximum still bounds the whole
    // card.
    Box(
        modifier = Modifier
            .heightIn(max = 160.dp)
            .clip(RoundedCornerShape(CornerSize(7.7.dp)))
            .background(color = backgroundColor)
            .then(modifier),
    ) {
        // Without a value only the title and the description are shown
        if (value.isEmpty()) {
            ShowTitleAndValue(
                title = title,
                description = description,
                titleModifier = Modifier.align(Alignment.TopCenter),
                descriptionModifier = Modifier
                    .align(Alignment.Center)
                    .padding(top = AppDimens.spacing4)
            )
        } else {
            // matchParentSize children do not take part in sizing a Box, so with this as the only
            // child the card's size comes from the incoming constraints and the caller's modifier.
            ResultColumn(title, value, description, Modifier.matchParentSize())
        }
    }
}

@Composable
private fun ResultColumn(
    title: String,
    value: String,
    description: String,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Title(text = title)
        Spacer(modifier = Modifier.height(AppDimens.spacing16))
        Box(contentAlignment = Alignment.Center) {
            Text(
                text = value,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h3
            )
        }
        Spacer(modifier = Modifier.height(AppDimens.spacing4))
        Description(text = description)
    }
}

@Composable
private fun ShowTitleAndValue(
    title: String,
    description: String,
    titleModifier: Modifier,
    descriptionModifier: Modifier,
) {
    Title(text = title, modifier = titleModifier)
    Description(text = description, modifier = descriptionModifier)
}

@Composable
private fun Description(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        style = MaterialTheme.typography.caption.copy(color = AppColors.palette27.copy(alpha = 0.5f)),
        textAlign = TextAlign.Center,
        modifier = Modifier
            .padding(
                start = AppDimens.spacing8,
                end = AppDimens.spacing8,
                bottom = AppDimens.spacing4,
            )
            .then(modifier)
    )
}

@Composable
private fun Title(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier.then(Modifier.padding(top = AppDimens.spacing4)),
        style = MaterialTheme.typography.h6
    )
}
