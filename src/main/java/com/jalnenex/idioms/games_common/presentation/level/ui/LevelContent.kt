/*
 * Draws the level picker screen: a title, a horizontally scrolling row of level tiles, a result
 * block and an action button, stacked in one column. It collects the view model's state and two
 * item flows. Clicks go back to the view model, and the new selection returns through its state
 * rather than being set here. A remembered copy of the selected level drives tile highlighting,
 * the tab index and the button label.
 */
package com.jalnenex.idioms.games_common.presentation.level.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jalnenex.idioms.common_compose.utils.FlatButton as AppButton
import com.jalnenex.idioms.common_compose.utils.AppColors
import com.jalnenex.idioms.common_compose.utils.AppDimens
import com.jalnenex.idioms.games_common.GameStrings
import com.jalnenex.idioms.games_common.domain.entity.GameOutcome
import com.jalnenex.idioms.games_common.domain.entity.LevelStatus
import com.jalnenex.idioms.games_common.presentation.level.GameLevelViewModel as LevelViewModel
import com.jalnenex.idioms.games_common.presentation.ui.ResultBlockContent
import com.jalnenex.idioms.games_common.presentation.level.ui.LevelItem as LevelTile

@Composable
internal fun LevelContent(
    viewModel: LevelViewModel,
    type: GameOutcome
) {
    val state by viewModel.state.collectAsState()
    // Seeded once from state; later changes reach it only through the SideEffect at the end.
    var selected by remember { mutableStateOf(state.selected) }

    val firstItem by viewModel.firstItem.collectAsState()
    val secondItem by viewModel.secondItem.collectAsState()

    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(GameStrings.levelsTitle),
            style = MaterialTheme.typography.h1,
            modifier = Modifier.padding(top = AppDimens.spacing8),
            textAlign = TextAlign.Center
        )

        // With no levels, a fixed 300 by 102 dp spacer is drawn instead, matching the 102 dp tile
        // height so the blocks below keep their place.
        if (state.items.isEmpty().not()) {
            // The divider is an empty spacer and the indicator draws nothing, so the selected tile
            // is marked only by the flag passed to each tile.
            ScrollableTabRow(
                selectedTabIndex = state.items.indexOf(selected),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                backgroundColor = AppColors.transparent,
                divider = { Spacer(Modifier) },
                indicator = emptyTabsContent
            ) {
                // Equality with the remembered selection sets both the Tab's selected flag and the
                // tile highlight; a tap only reports the level to the view model.
                state.items.map { level ->
                    Tab(
                        selected = level == selected,
                        onClick = { viewModel.onLevelClick(level) },
                        modifier = Modifier.padding(horizontal = AppDimens.spacing8)
                    ) {
                        LevelTile(level, level == selected, Modifier.height(102.dp))
                    }
                }
            }
        } else {
            Spacer(modifier = Modifier.size(300.dp, 102.dp))
        }

        Spacer(Modifier.height(AppDimens.spacing24))

        // weight(1f) lets this block take all the height left in the column after the fixed-size
        // parts.
        ResultBlockContent(
            result = secondItem,
            time = firstItem,
            type = type,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
        )

        Spacer(Modifier.height(AppDimens.spacing24))

        // The label is playLevel only when the selected level is OPEN; PASSED, LOCKED or no
        // selection all show viewLevel.
        AppButton(
            Modifier
                .padding(bottom = AppDimens.spacing12)
                .size(188.dp, 49.dp),
            stringResource(if (selected?.levelStatus == LevelStatus.OPEN) GameStrings.playLevel else GameStrings.viewLevel),
            AppColors.palette15,
            onClick = viewModel::onBtnClick
        )
    }

    // Keeps the selected level in sync with the one held by the view model state
    SideEffect {
        selected = state.selected
    }
}

/**
 * Passed as the tab indicator so that no underline is drawn.
 */
private val emptyTabsContent: @Composable (List<TabPosition>) -> Unit = {}
