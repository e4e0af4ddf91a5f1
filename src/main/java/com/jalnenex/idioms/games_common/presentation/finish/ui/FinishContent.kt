/*
 * Draws the end-of-level screen: a result block that takes all spare height, a centred column of
 * buttons below it, and a fixed gap at the bottom. A null result sends null for both result and
 * time to ResultBlockContent, while outcome is always passed on. The play-again button always
 * shows, and the next-level button only shows when showNextLevelButton is true. Clicks go straight
 * to the caller's lambdas, and the composable keeps no state of its own.
 */
package com.jalnenex.idioms.games_common.presentation.finish.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalnenex.idioms.common_compose.utils.AppColors
import com.jalnenex.idioms.common_compose.utils.AppDimens
import com.jalnenex.idioms.common_compose.utils.FlatButton
import com.jalnenex.idioms.games_common.GameStrings
import com.jalnenex.idioms.games_common.domain.entity.GameOutcome
import com.jalnenex.idioms.games_common.presentation.finish.GameLevelFinishViewModel.FinishResult
import com.jalnenex.idioms.games_common.presentation.ui.ResultBlockContent

@Composable
internal fun FinishContent(
    result: FinishResult?,
    showNextLevelButton: Boolean,
    outcome: GameOutcome,
    onPlayAgainClick: () -> Unit,
    onNextLevelClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives this block the height left over after the button column and spacer are
        // measured, so the buttons sit near the bottom.
        ResultBlockContent(
            result = result?.result,
            time = result?.timeState,
            type = outcome,
            modifier = Modifier.fillMaxWidth().weight(1f),
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Padding comes before size, so the button keeps its full 188 by 49 dp and takes a 59
            // dp tall slot. The 10 dp gap stays even when the next-level button is hidden.
            FlatButton(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = 10.dp)
                    .size(width = 188.dp, height = 49.dp),
                text = stringResource(id = GameStrings.playAgain),
                color = AppColors.palette23,
                onClick = onPlayAgainClick,
            )

            if (showNextLevelButton) {
                FlatButton(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .size(width = 188.dp, height = 49.dp),
                    text = stringResource(id = GameStrings.nextLevel),
                    color = AppColors.palette15,
                    onClick = onNextLevelClick,
                )
            }
        }
        // Keeps a fixed AppDimens.spacing56 gap below the buttons, whatever height the result
        // block takes.
        Spacer(modifier = Modifier.height(AppDimens.spacing56))
    }
}
