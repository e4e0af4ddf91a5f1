/*
 * Gives every item the same horizontal gap of product_spacing pixels on its left and right, so two
 * neighbours sit twice that far apart; top and bottom are left as they come.
 */
package com.jalnenex.idioms.unlock.presentation.list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalnenex.idioms.R

internal class SpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spacing = view.context.resources.getDimensionPixelSize(R.dimen.product_spacing)
        outRect.right = spacing
        outRect.left = spacing
    }
}
