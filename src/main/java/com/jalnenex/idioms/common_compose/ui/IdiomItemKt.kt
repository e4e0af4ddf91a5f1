/*
 * Renders one of the user's own idioms as a rounded, clickable card row: a progress ring, the
 * capitalised idiom text and a trailing chevron. Tapping anywhere on the card passes the item's id
 * back through onClick.
 */
package com.jalnenex.idioms.common_compose.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalnenex.idioms.common_compose.utils.AppColors
import idiom.list.IdiomListItem
import com.jalnenex.idioms.R
import extensions.capitalizeFirst

/**
 * The caller's modifier comes before the card's own modifiers, so caller sizing or spacing wraps
 * the whole card.
 */
@Composable
fun MyIdiom(
    idiom: IdiomListItem.MyIdiomItem,
    modifier: Modifier = Modifier,
    onClick: (String) -> Unit
) {
    // Order matters: clip precedes background so the fill takes the medium shape, and clickable
    // precedes padding so the padded edges also take taps.
    Box(
        modifier = modifier.then(
            Modifier
                .clip(MaterialTheme.shapes.medium)
                .background(AppColors.palette28)
                .clickable { onClick.invoke(idiom.id) }
                .padding(start = 14.dp, end = 20.dp)
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
        ) {
            // The fixed 48dp square bounds the ring, which fills whatever size it is given.
            IdiomLearningRate(
                progress = idiom.progress,
                modifier = Modifier
                    .size(48.dp)
                    .align(Alignment.CenterVertically)
            )

            Spacer(modifier = Modifier.width(11.dp))

            // weight(1f) gives the text all width the ring, spacers and chevron leave, keeping the
            // chevron at the end.
            Text(
                text = idiom.idiom.capitalizeFirst(),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f),
                style = MaterialTheme.typography.body1.copy(color = AppColors.palette9)
            )

            Spacer(modifier = Modifier.width(11.dp))

            Image(
                painter = painterResource(R.drawable.ic_chevron),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically)
            )
        }
    }
}
