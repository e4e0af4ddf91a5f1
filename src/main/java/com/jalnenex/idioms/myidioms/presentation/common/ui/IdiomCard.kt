/*
 * Renders one idiom as a card: a row of copy and favorite icons, the idiom under a tappable label
 * with a play icon, the meaning under its label, and the example under a second tappable label.
 * The card keeps no state of its own. Each tap passes the same idiom to one of the four callbacks,
 * so favoriting or playing happens in the caller, which then redraws the card. In the example, the
 * first span between <i> and </i> gets a highlight background and its tags are removed.
 */
package com.jalnenex.idioms.myidioms.presentation.common.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.jalnenex.idioms.R
import com.jalnenex.idioms.common_compose.utils.AppColors
import com.jalnenex.idioms.common_compose.utils.AppDimens
import extensions.emptyString
import app.courses.model.IdiomItem

/**
 * The regex is built inside remember, so it is compiled once per card rather than on every
 * recomposition. Its lookarounds keep the tags out of the matched value and its range.
 */
@Composable
fun IdiomCard(
    idiom: IdiomItem,
    onCopyClick: (IdiomItem) -> Unit,
    onFavoriteCLick: (IdiomItem) -> Unit,
    onPlayIdiomClick: (IdiomItem) -> Unit,
    onPlayExampleClick: (IdiomItem) -> Unit
) {
    // Matches the text between <i> and </i> tags
    val italicFilter = remember { "(?<=(<i>))(\\w|\\d|\\n|[().,\\-:;@#$%^&*\\[\\]\"'+–/\\/®°⁰!?{}|`~]| )+?(?=(</i>))".toRegex() }
    Column(
        Modifier
            .fillMaxWidth()
            .padding(AppDimens.spacing16)
    ) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val copyActionIcon = painterResource(R.drawable.ic_copy)
            // Modifier order matters here: clip comes before clickable so the ripple is cut to a
            // circle, and padding comes after clickable so the touch area is the 18 dp icon plus
            // spacing8 on every side.
            Image(
                copyActionIcon, null,
                Modifier
                    .clip(RoundedCornerShape(50))
                    .clickable { onCopyClick(idiom) }
                    .padding(AppDimens.spacing8)
                    .size(18.dp)
            )
            // With SpaceBetween and three children, this spacer sits in the middle and the two
            // icons are pushed to opposite edges of the row.
            Spacer(modifier = Modifier.size(AppDimens.iconSpacing))

            // The drawable comes from the idiom's favorite flag at each composition, so the icon
            // changes only when the caller passes an idiom whose flag has changed.
            val favoriteActionIcon = painterResource(
                if (idiom.isFavorite()) R.drawable.ic_favorite_on
                else R.drawable.ic_favorite_off
            )
            Image(
                favoriteActionIcon, null,
                Modifier
                    .clip(RoundedCornerShape(50))
                    .clickable { onFavoriteCLick(idiom) }
                    .padding(AppDimens.spacing8)
                    .size(18.dp)
            )
        }

        Spacer(modifier = Modifier.size(AppDimens.spacing16))

        // The clickable is on the whole row, so tapping either the label or the play icon calls
        // onPlayIdiomClick; the example row below works the same way with onPlayExampleClick.
        Row(
            Modifier
                .clickable { onPlayIdiomClick(idiom) },
            verticalAlignment = Alignment.CenterVertically
        ) {

            Text(
                text = stringResource(R.string.idiom),
                style = MaterialTheme.typography.body1.copy(
                    color = AppColors.palette25,
                    fontSize = 14.sp
                )
            )

            Image(
                painterResource(R.drawable.ic_play), null,
                Modifier
                    .padding(start = AppDimens.spacing8)
            )
        }

        Text(
            text = idiom.idiom,
            style = MaterialTheme.typography.subtitle1.copy(
                color = AppColors.palette8
            )
        )

        Spacer(modifier = Modifier.size(AppDimens.spacing16))

        Text(
            text = stringResource(R.string.meaning),
            style = MaterialTheme.typography.body1.copy(
                color = AppColors.palette25,
                fontSize = 14.sp
            )
        )

        Text(
            text = idiom.meaning(),
            Modifier.padding(top = AppDimens.spacing24),
            style = MaterialTheme.typography.body2.copy(
                color = AppColors.palette8,
            )
        )

        Spacer(modifier = Modifier.size(AppDimens.spacing16))

        Row(
            Modifier
                .clickable { onPlayExampleClick(idiom) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.example),
                style = MaterialTheme.typography.body1.copy(
                    color = AppColors.palette25,
                    fontSize = 14.sp
                )
            )

            Image(
                painterResource(R.drawable.ic_play), null,
                Modifier
                    .padding(start = AppDimens.spacing8)
            )
        }

        // Only the first tagged span is found, and any later <i> pairs stay in the text as
        // written. With no match, boldMatch is null and the whole example is shown without a
        // highlight, keeping any tags it contains.
        val example = idiom.example()
        val boldMatch = italicFilter.find(example)
        val boldValue = boldMatch?.value ?: String.empty()

        // For "I <i>broke the ice</i> today", the match covers indices 5 to 17. substring(0, 5) is
        // "I <i>", and dropLast(3) leaves "I ". The highlighted part is "broke the ice".
        // substring(18) is "</i> today", which drop(4) turns into " today".
        Text(
            text = buildAnnotatedString {
                // Drop the "<i>" and "</i>" tags around the highlighted part
                append(boldMatch?.let { example.substring(0, it.range.first).dropLast(3) } ?: example)
                withStyle(
                    style = MaterialTheme.typography.body2.copy(
                        color = AppColors.palette8
                    ).toSpanStyle().copy(background = AppColors.highlight)
                ) {
                    append(boldValue)
                }
                append(boldMatch?.let { example.substring(it.range.last + 1).drop(4) } ?: String.empty())
            }, textAlign = TextAlign.Start,
            style = MaterialTheme.typography.body2.copy(
                color = AppColors.palette8
            )
        )
    }
}

// The idiom's fields and the empty string in the call forms used above.
private fun IdiomItem.isFavorite() = isFavorite
private fun IdiomItem.meaning() = meaning
private fun IdiomItem.example() = example
private fun String.Companion.empty() = emptyString()
