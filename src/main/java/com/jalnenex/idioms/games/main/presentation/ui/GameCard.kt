/*
 * Draws one game entry as a colored rounded card with a large icon rising above its top edge, a
 * title image beside the icon, a description near its bottom and a round badge at the lower right.
 * ConstraintLayout places every child by reference, and the vertical constraints form a loop. The
 * description is pinned to the card's bottom, the icon sits on the description, and the card's top
 * hangs off the icon's top. The card draws at zIndex 0 and every other child at 1, so they all
 * paint over it.
 */
package com.jalnenex.idioms.games.main.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.jalnenex.idioms.common_compose.utils.AppColors
import com.jalnenex.idioms.common_compose.utils.AppDimens
import com.jalnenex.idioms.games_common.domain.entity.GameItem

import com.jalnenex.idioms.R.string as NavStrings

/**
 * Reads four fields of item: color for the card fill, nameResId for the title image, iconResId for
 * the icon and descriptionResId for the text.
 */
@androidx.compose.runtime.Composable
fun GameCard(
    modifier: Modifier = Modifier,
    item: GameItem,
) {
    ConstraintLayout(modifier = modifier) {
        // The order of the five names only labels the references; each one is bound to a child by
        // its constrainAs call below.
        val (icon, card, title, description, badge) = createRefs()
        // Despite the name, this value is used as the card's left, right and bottom inset.
        val boxTopWidth = 30.dp

        // Used as both the width and the height of the icon, giving a 140dp square.
        val iconMargin = 140.dp
        // Card background sits below the icon and texts, its top offset from the icon's top
        Box(
            modifier = Modifier
                .clip(MaterialTheme.shapes.medium)
                .background(Color(item.color))
                .zIndex(0f)
                .constrainAs(card) {
                    // fillToConstraints makes the width the parent width minus 60dp, so a 360dp
                    // parent gives a 300dp card and the bias has no effect.
                    linkTo(
                        start = parent.start,
                        end = parent.end,
                        startMargin = boxTopWidth,
                        endMargin = boxTopWidth,
                        bias = 0f
                    )
                    // Traced through the chain, the card height is 140dp plus the description
                    // height plus spacing16, which is at least 200dp plus spacing16. The icon's
                    // top sits 13dp above the card's top.
                    linkTo(
                        top = icon.top,
                        bottom = parent.bottom,
                        topMargin = 13.dp,
                        bottomMargin = boxTopWidth
                    )

                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
        )
        // RoundedCornerShape(50) rounds by 50 percent, which turns this 65dp square into a circle.
        Box(
            modifier = Modifier
                .size(65.dp)
                .zIndex(1f)
                .clip(RoundedCornerShape(50))
                .background(AppColors.badgeBackground)
                .constrainAs(badge) {
                    // The bottom is measured from the parent, not from the card, while the end is
                    // measured from the card's end.
                    bottom.linkTo(parent.bottom, AppDimens.verticalSpacing)
                    end.linkTo(card.end, AppDimens.spacing16)
                }
        ) {
            Text(
                text = stringResource(NavStrings.main_category),
                modifier = Modifier
                    .align(Alignment.Center)
                    .matchParentSize(),
                style = MaterialTheme.typography.h3
            )
        }
        Image(
            painter = painterResource(item.nameResId), contentDescription = null,
            modifier = Modifier
                .zIndex(1f)
                .constrainAs(title) {
                    linkTo(
                        start = icon.end,
                        end = card.end,
                        startMargin = AppDimens.spacing16,
                        endMargin = AppDimens.spacing24
                    )
                    // A bias of 0.8 puts the title 80 percent of the way down the free space
                    // between the card's top and the icon's bottom, close to the icon's lower
                    // edge.
                    linkTo(
                        top = card.top,
                        bottom = icon.bottom,
                        topMargin = AppDimens.verticalSpacing,
                        bottomMargin = AppDimens.bottomSpacing,
                        bias = 0.8f
                    )
                    // The title's width stretches from just right of the icon to just inside the
                    // card's end; its height comes from the image itself.
                    width = Dimension.fillToConstraints
                },
        )
        Image(
            modifier = Modifier
                .size(iconMargin, iconMargin)
                .zIndex(1f)
                .constrainAs(icon) {
                    // There is no top constraint, so the icon's height position comes only from
                    // the description below it.
                    start.linkTo(parent.start, AppDimens.spacing16)
                    bottom.linkTo(description.top, AppDimens.spacing16)
                },
            painter = painterResource(item.iconResId),
            contentScale = ContentScale.Fit,
            contentDescription = null,
        )
        // The text is capped at four lines and never shorter than 60dp, which bounds how much this
        // sets the card height.
        Text(
            text = stringResource(item.descriptionResId),
            modifier = Modifier
                .zIndex(1f)
                .heightIn(min = 60.dp)
                .constrainAs(description) {
                    // The text ends spacing24 before the badge starts, so long descriptions wrap
                    // before they reach the badge.
                    linkTo(
                        start = card.start,
                        end = badge.start,
                        startMargin = 20.dp,
                        endMargin = AppDimens.spacing24
                    )
                    // This is the anchor of the whole vertical loop: every other vertical position
                    // follows from the card's bottom.
                    bottom.linkTo(card.bottom, 13.dp)
                    width = Dimension.fillToConstraints
                },
            style = MaterialTheme.typography.body1.copy(
                color = AppColors.white,
            ),
            textAlign = TextAlign.Left,
            softWrap = true,
            maxLines = 4,
        )
    }
}
