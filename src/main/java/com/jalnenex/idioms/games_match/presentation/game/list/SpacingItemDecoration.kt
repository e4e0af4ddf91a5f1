/*
 * Offsets each item down by spacing_vertical and right by spacing_horizontal. Nothing is added on
 * the right or bottom, so the last column and row have no trailing gap from this decoration.
 */
package com.jalnenex.idioms.games_match.presentation.game.list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalnenex.idioms.R

class SpacingItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val dimensionVertical =
            view.resources.getDimensionPixelSize(R.dimen.spacing_vertical)
        val dimensionHorizontal =
            view.resources.getDimensionPixelSize(R.dimen.spacing_horizontal)

        // Adds to whatever offsets the rectangle already holds instead of overwriting them.
        outRect.top += dimensionVertical
        outRect.left += dimensionHorizontal
    }
}
