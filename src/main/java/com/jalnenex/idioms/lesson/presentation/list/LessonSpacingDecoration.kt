/*
 * Puts the lesson_spacing dimension above and below each row, with no top gap for the first row
 * and no bottom gap for the last.
 */
package com.jalnenex.idioms.lesson.presentation.list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalnenex.idioms.R

class LessonSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spacingHeight = view.resources.getDimensionPixelSize(R.dimen.lesson_spacing)
        // findViewByPosition returns null for a position that isn't laid out, and null never
        // equals view, so such a row gets both gaps.
        val isFirstElement = parent.layoutManager?.findViewByPosition(0) == view
        val lastElementPosition = (parent.layoutManager?.itemCount ?: 0) - 1
        val lastElementView = parent.layoutManager?.findViewByPosition(lastElementPosition)
        val isLastElement = lastElementView == view

        outRect.set(0, if (isFirstElement) 0 else spacingHeight, 0, if (isLastElement) 0 else spacingHeight)
    }
}
