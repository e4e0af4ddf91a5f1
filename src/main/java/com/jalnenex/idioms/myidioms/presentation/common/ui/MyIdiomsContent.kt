/*
 * Shows a scrolling list of idiom headers and idiom rows, with a bottom overlay holding a repeat
 * button that sits above the list. Rows are drawn in the order of myIdioms and chosen by subtype.
 * Only item rows report clicks, through onIdiomClick. The overlay's gradient is drawn only for
 * MY_IDIOM, but the button is shown for every type, and it gets onRepeatClick only while
 * showRepeat is true.
 */
package com.jalnenex.idioms.myidioms.presentation.common.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalnenex.idioms.common_compose.ui.MyIdiom as IdiomItem
import com.jalnenex.idioms.common_compose.utils.AppColors
import com.jalnenex.idioms.common_compose.utils.AppDimens
import com.jalnenex.idioms.common_compose.utils.FlatButton as flatButton
import idiom.list.IdiomListItem
import com.jalnenex.idioms.R.string as Strings

@Composable
fun MyIdiomsContent(
    myIdioms: List<IdiomListItem>,
    showRepeat: Boolean,
    type: IdiomType,
    onIdiomClick: (IdiomListItem.MyIdiomItem) -> Unit,
    onRepeatClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Headers and items share the same padding, so their left edges line up.
    val horizontalPadding = 24.dp
    val verticalPadding = 8.dp
    Box(modifier = modifier) {
        LazyColumn {
            // Items are built by index so the first and last positions can add their own spacers.
            // An empty list builds no items and therefore no spacers.
            items(
                count = myIdioms.size,
                itemContent = { index ->
                    val myIdiom = myIdioms[index]

                    if (index == 0) {
                        // The top gap is part of the first item, so it scrolls away with it. With
                        // a single element, this item gets both the top and bottom spacers.
                        Spacer(modifier = Modifier.height(30.dp))
                    }
                    when (myIdiom) {
                        is IdiomListItem.MyIdiomHeader -> {
                            MyIdiomHeader(
                                myIdiom,
                                Modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding),
                            )
                        }

                        is IdiomListItem.MyIdiomItem -> {
                            // fillParentMaxWidth is applied after the padding, and heightIn keeps
                            // each row at least 80dp tall.
                            IdiomItem(
                                idiom = myIdiom,
                                modifier = Modifier
                                    .padding(horizontal = horizontalPadding, vertical = verticalPadding)
                                    .heightIn(min = 80.dp)
                                    .fillParentMaxWidth(),
                                onClick = { onIdiomClick(myIdiom) },
                            )
                        }
                    }
                    if (index == myIdioms.lastIndex) {
                        // The button takes 48dp of height plus 24dp of bottom padding, about 72dp.
                        // This 160dp tail lets the last row scroll clear of it.
                        Spacer(modifier = Modifier.height(160.dp))
                    }
                }
            )
        }
        // This Box is declared after the LazyColumn, so it draws on top of the list, anchored to
        // the bottom.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .height(240.dp)
                .fillMaxWidth()
                .drawBehind {
                    if (type != IdiomType.MY_IDIOM) return@drawBehind
                    // The gradient fades from transparent to palette14 over the full 240dp height,
                    // covering the rows that pass under the button.
                    drawRect(
                        brush = Brush.verticalGradient(
                            colors = listOf(AppColors.transparent, AppColors.palette14),
                            startY = 0f,
                            endY = size.height
                        )
                    )
                }
        ) {
            // When showRepeat is false, the button gets a null onClick. Its width is held between
            // 280 and 400dp before the side padding is applied inside it.
            flatButton(
                text = stringResource(Strings.FlatButtonLabel),
                color = AppColors.palette11,
                onClick = if (showRepeat) onRepeatClick else null,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = AppDimens.spacing24)
                    .height(48.dp)
                    .widthIn(280.dp, 400.dp)
                    .padding(start = AppDimens.spacing24, end = AppDimens.spacing24),
            )
        }
    }
}
