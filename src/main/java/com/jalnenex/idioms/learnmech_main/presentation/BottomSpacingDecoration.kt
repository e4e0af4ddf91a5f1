/*
 * Gives every item in a RecyclerView the same bottom offset, converting the dimension resource to
 * whole pixels once, at construction.
 */
package com.jalnenex.idioms.learnmech_main.presentation

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class BottomSpacingDecoration(
    context: Context,
    @DimenRes spacing: Int
) : RecyclerView.ItemDecoration() {

    private val spacing: Int = context.resources.getDimensionPixelSize(spacing)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Only the bottom is set; the other sides keep the values passed in.
        outRect.bottom = spacing
    }
}
