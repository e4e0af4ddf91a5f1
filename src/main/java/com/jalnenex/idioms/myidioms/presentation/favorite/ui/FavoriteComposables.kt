/*
 * Draws the empty-favorites message: an image above centered text, with a heart icon placed inside
 * the text. RowLambda is a ConstraintLayoutScope extension lambda, so it only runs as a
 * ConstraintLayout's content. It ties the image and text into one packed vertical chain.
 * IconLambda is reused as the renderer for the "heart" inline placeholder.
 */
package com.jalnenex.idioms.myidioms.presentation.favorite.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.jalnenex.idioms.common_compose.utils.AppColors
import com.jalnenex.idioms.R.drawable as Drawables
import com.jalnenex.idioms.R.string as Strings

object FavoriteComposables {
    /**
     * The String argument is the alternate text that InlineTextContent passes in, and it is
     * ignored here.
     */
    val IconLambda: @Composable (String) -> Unit = {
        Image(
            painter = painterResource(Drawables.ic_heart),
            contentDescription = null,
        )
    }

    /**
     * A packed chain keeps the image and text next to each other, and the pair is centered
     * vertically as one group.
     */
    val RowLambda: @Composable ConstraintLayoutScope.() -> Unit = {
        val (imageRef, textRef) = createRefs()
        val startGuide = createGuidelineFromStart(0.4f)
        val endGuide = createGuidelineFromEnd(0.4f)
        createVerticalChain(
            imageRef,
            textRef,
            chainStyle = ChainStyle.Packed,
        )

        Image(
            painter = painterResource(Drawables.ic_idioms_top_512),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(imageRef) {
                    // This top-to-text link and the text's top-to-image link together form the
                    // chain.
                    linkTo(top = parent.top, bottom = textRef.top)
                    // The guidelines sit 40% in from each edge, so the image gets the middle 20%:
                    // on a 400dp layout, that is 160dp to 240dp, or 80dp wide.
                    linkTo(start = startGuide, end = endGuide)
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                },
            contentScale = ContentScale.FillWidth,
        )

        // The text carries a "##" marker where the heart icon is placed inline.
        val annotatedString = with(
            stringResource(Strings.my_favorite_empty_content),
        ) {
            buildAnnotatedString {
                // first() takes the text before the first marker and last() the text after the
                // last one. Any middle segments are dropped. With no marker, both calls return the
                // whole string.
                append(this@with.split("##").first())

                // This id must match the "heart" key in inlineContentMap.
                appendInlineContent(
                    id = "heart",
                    alternateText = "##",
                )

                append(this@with.split("##").last())
            }
        }
        val inlineContentMap = mapOf(
            "heart" to InlineTextContent(
                Placeholder(
                    width = 1.em,
                    height = 1.em,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.TextBottom,
                ),
                IconLambda,
            ),
        )

        Text(
            text = annotatedString,
            modifier = Modifier
                .constrainAs(textRef) {
                    // Side margins come from emptySpacing (42dp).
                    linkTo(
                        start = parent.start,
                        end = parent.end,
                        startMargin = emptySpacing,
                        endMargin = emptySpacing,
                    )
                    // The 27dp top margin sets the gap between the image and the text inside the
                    // chain.
                    linkTo(
                        top = imageRef.bottom,
                        bottom = parent.bottom,
                        topMargin = 27.dp,
                    )
                    width = Dimension.fillToConstraints
                },
            textAlign = TextAlign.Center,
            inlineContent = inlineContentMap,
            style = MaterialTheme.typography.body1.copy(color = AppColors.textColor),
        )
    }
}
