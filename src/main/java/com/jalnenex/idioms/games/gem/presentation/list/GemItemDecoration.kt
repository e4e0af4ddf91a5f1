/*
 * Gives every gem tile the same margin on all four sides, so neighbouring tiles sit two margins
 * apart: an 8 px margin gives 16 px between tiles.
 */
package com.jalnenex.idioms.games.gem.presentation.list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalnenex.idioms.R

internal class GemItemDecoration : RecyclerView.ItemDecoration() {

    private var cachedSpacing: Int? = null

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Read from the first view's resources, then reused on every later call.
        cachedSpacing = cachedSpacing
            ?: view.resources.getDimensionPixelOffset(R.dimen.cell_margin)
        cachedSpacing?.let { spacing ->
            outRect.set(spacing, spacing, spacing, spacing)
        }

    }
}
