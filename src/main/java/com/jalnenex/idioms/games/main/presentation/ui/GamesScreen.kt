/*
 * Lists every game from the view model as GameCard entries in a scrolling column and sends taps
 * back to the view model. Because collectAsState is called with no initial value, games must be a
 * StateFlow, and each new list it emits recomposes the column. A tap calls onGameSelected with the
 * tapped item and does nothing else here.
 */
package com.jalnenex.idioms.games.main.presentation.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.jalnenex.idioms.common_compose.utils.AppDimens
import com.jalnenex.idioms.games.main.presentation.GamesMainViewModel

@androidx.compose.runtime.Composable
fun GamesScreen(
    viewModel: GamesMainViewModel
) {
    val games by viewModel.games.collectAsState()
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(AppDimens.spacing16))
            // A plain Column composes every card at once, not only the visible ones. The remember
            // call is keyed by its position in the loop, so if the list is reordered, an
            // interaction source stays with its slot rather than with its item.
            games.forEach { item ->
                val interactionSource = remember { MutableInteractionSource() }
                // Passing indication = null turns off the ripple and press highlight. The click
                // area is the card's full width.
                GameCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null
                        ) {
                            viewModel.onGameSelected(item)
                        },
                    item = item
                )
            }
            // The scrollable content ends 150dp below the last card.
            Spacer(modifier = Modifier.height(150.dp))
        }
    }
}
