/*
 * Shows the empty-favorites state as a ConstraintLayout that fills its space and runs
 * FavoriteComposables.RowLambda as content, which reads emptySpacing for the text margins.
 */
package com.jalnenex.idioms.myidioms.presentation.favorite.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

val emptySpacing = 42.dp

@Composable
fun MyFavoriteEmptyContent() {
    ConstraintLayout(
        modifier = Modifier.fillMaxSize(),
        content = FavoriteComposables.RowLambda,
    )
}
