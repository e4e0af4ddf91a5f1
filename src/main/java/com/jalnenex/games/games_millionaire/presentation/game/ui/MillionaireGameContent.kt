/*
 * Draws the game screen from three view-model state flows. A background image sits under a column
 * holding the toolbar, the question text and a rounded answer panel. The question state supplies
 * both the text and the answer list. While that state is null, the text is empty and the panel has
 * no list. Toolbar and answer taps go back to the view model. Any new values it emits then cause
 * this content to recompose.
 */
package com.jalnenex.games.games_millionaire.presentation.game.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jalnenex.games.games_millionaire.presentation.game.MillionaireGameViewModel as MillionaireViewModel
import com.jalnenex.idioms.common_compose.utils.AppColors
import com.jalnenex.idioms.common_compose.utils.AppDimens
import com.jalnenex.idioms.games_common.presentation.ui.gameToolBarLayout
import com.google.accompanist.insets.statusBarsHeight
import extensions.empty
import res.Drawables

@Composable
fun MillionaireGameContent(viewModel: MillionaireViewModel) {
    // Delegated with `by`, so each recomposition reads the latest value; the value can be null,
    // which is why later reads use `?.`.
    val gameState by viewModel.questionState.collectAsState()
    // These two are kept as State objects, not unwrapped, and are handed to gameToolBarLayout in
    // that form.
    val toolbarPrimaryState = viewModel.toolbarPrimaryState.collectAsState()
    val toolbarSecondaryState = viewModel.toolbarSecondaryState.collectAsState()
    val modifier = Modifier
        .fillMaxSize()
        .background(AppColors.palette10)
    // Box stacks its children in order, so the background Image drawn first lies beneath the
    // Column.
    Box(modifier = modifier) {
        Image(
            painter = painterResource(Drawables.gameBackground),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            alignment = Alignment.TopCenter
        )
        // matchParentSize takes the Box's size without taking part in measuring it, so the Column
        // fills exactly the area the Box got from fillMaxSize.
        Column(
            modifier = Modifier.matchParentSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val cornerRadius = 15.6.dp
            // Reserves the status bar's height so the toolbar is not drawn under it.
            Spacer(modifier = Modifier.statusBarsHeight())
            gameToolBarLayout(
                AppColors.palette10,
                toolbarPrimaryState,
                toolbarSecondaryState,
                { viewModel.onToolbarClick() }
            )
            // This spacer and the one after the question have equal weights, so they split the
            // free height evenly and centre the text between the toolbar and the answer panel.
            Spacer(modifier = Modifier.weight(1f))
            // With no question state yet, an empty string is shown instead of leaving the Text
            // out, so the layout keeps its shape.
            val text = gameState?.text ?: String.empty()
            Text(
                text = text,
                modifier = Modifier.padding(AppDimens.spacing24),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h5.copy(color = AppColors.primaryText)
            )
            Spacer(modifier = Modifier.weight(1f))
            val shape =
                RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius)
            // The panel is at least 400dp tall; when space is short, the weighted spacers above
            // shrink first.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 400.dp)
                    .background(AppColors.palette13, shape)
            ) {
                val answers = gameState?.answers
                // While the state is null, the panel is still drawn but holds no list.
                if (answers != null) {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.Center)
                    ) {
                        items(count = answers.size) { index ->
                            val item = answers[index]
                            // remember keeps one interaction source per list slot across
                            // recompositions; with indication set to null there is no ripple on
                            // tap.
                            val interactionSource = remember { MutableInteractionSource() }
                            val modifierMK =
                                Modifier
                                    .fillMaxWidth()
                                    .aspectRatio(4.2168674f)
                                    .clickable(
                                        interactionSource = interactionSource,
                                        indication = null
                                    ) { viewModel.onAnswerClick(item) }
                            MillionaireGameItem(
                                item = item,
                                modifier = modifierMK
                            )
                        }
                    }
                }
            }
        }
    }
}
