/*
 * Draws an empty-state screen with an icon, a title and a tappable white rounded box holding
 * detail text, stacked in a ConstraintLayout. A packed vertical chain keeps the three together,
 * and a tap on the box calls the caller's onClick.
 */
package com.jalnenex.idioms.myidioms.presentation.main.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout

import com.jalnenex.idioms.common_compose.utils.AppColors
import com.jalnenex.idioms.R

@Composable
fun EmptyContent(
    onClick: () -> Unit
) {
    ConstraintLayout {
        val (imgIcon, txtTitle, txtDetail) = createRefs()
        // The two guidelines sit at 40% from each side, so the image is centred in the middle band
        // of the width.
        val guidlineStart = createGuidelineFromStart(0.4f)
        val guidlineEnd = createGuidelineFromEnd(0.4f)
        // Packed with bias 0.3 keeps the three views adjacent and places the group 30% down the
        // free vertical space, above the centre.
        createVerticalChain(imgIcon, txtTitle, txtDetail, chainStyle = ChainStyle.Packed(0.3f))
        Image(
            painter = painterResource(id = R.drawable.ic_action_back),
            contentDescription = null,
            modifier = Modifier.constrainAs(imgIcon) {
                linkTo(start = guidlineStart, end = guidlineEnd)
                // These top and bottom links, together with those below, form the chain declared
                // above.
                linkTo(top = parent.top, bottom = txtTitle.top)
            },
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit
        )
        Text(
            text = stringResource(id = R.string.empty_page_title),
            style = MaterialTheme.typography.h6.copy(color = AppColors.palette27),
            textAlign = TextAlign.Center,
            modifier = Modifier.constrainAs(txtTitle) {
                // The 10dp top margin is the gap between the icon and the title inside the packed
                // chain.
                linkTo(top = imgIcon.bottom, bottom = txtDetail.top, topMargin = 10.dp)
                linkTo(start = parent.start, end = parent.end)
            }
        )
        // Clip comes before background so the white fill takes the rounded shape, and clickable
        // comes after clip so its touch feedback stays inside that shape.
        Box(
            modifier = Modifier
                .clip(MaterialTheme.shapes.medium)
                .background(AppColors.white)
                .size(251.dp, 48.dp)
                .constrainAs(txtDetail) {
                    // The 64dp margin separates the box from the title.
                    linkTo(top = txtTitle.bottom, bottom = parent.bottom, topMargin = 64.dp)
                    linkTo(start = parent.start, end = parent.end)
                }
                .clickable(onClick = onClick)
        ) {
            // The text is centred within the fixed 251 by 48dp box.
            Text(
                text = stringResource(id = R.string.empty_page_detail),
                style = MaterialTheme.typography.h6.copy(color = AppColors.palette27),
                textAlign = TextAlign.Center,
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}
