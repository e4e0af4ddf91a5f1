/*
 * Item decoration that adds the itemSpacing dimension above the first adapter item only, leaving
 * other rows' offsets unchanged.
 */
package com.jalnenex.idioms.courses.presentation.pager.list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalnenex.idioms.R

class CellGenerator : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State,
    ) {

        val position: Int = parent.getChildAdapterPosition(view)
        val spacing = view.resources.getDimensionPixelSize(R.dimen.itemSpacing)

        // A view being removed can report NO_POSITION (-1), which is not 0, so it gets no extra
        // space.
        outRect.top += if (position == 0) spacing else 0
    }
}
