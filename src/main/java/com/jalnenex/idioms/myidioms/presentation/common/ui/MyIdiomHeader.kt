/*
 * Draws a section header of the idiom list as its letter in upper case, centered in a filled,
 * rounded badge that grows with the text but is never smaller than 26 by 20 dp.
 */
package com.jalnenex.idioms.myidioms.presentation.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalnenex.idioms.common_compose.utils.AppColors
import idiom.list.IdiomListItem
import java.util.Locale

@Composable
fun MyIdiomHeader(
    item: IdiomListItem.MyIdiomHeader,
    modifier: Modifier = Modifier
) {
    // then puts the caller's modifier first, so padding or placement passed in applies outside the
    // background. RoundedCornerShape(50) rounds each corner by half the size, which gives the
    // badge fully round ends.
    Box(
        modifier.then(
            Modifier
                .background(
                    AppColors.palette25,
                    RoundedCornerShape(50)
                )
                .widthIn(min = 26.dp)
                .heightIn(min = 20.dp)
        )
    ) {
        // Locale.US makes upper-casing give the same letter on every device, since some locales,
        // such as Turkish for i, map letters differently.
        Text(
            text = item.getLetter().uppercase(Locale.US),
            modifier = Modifier
                .align(Alignment.Center),
            style = MaterialTheme.typography.body1.copy(
                color = AppColors.palette7,
                fontSize = 15.sp
            ),
            textAlign = TextAlign.Center
        )
    }
}

/** The header's letter in the call form used above. */
private fun IdiomListItem.MyIdiomHeader.getLetter() = letter
