/*
 * Turns single-finger touches over a RecyclerView grid into gesture callbacks: start on the first
 * cell pressed, move each time the finger enters another cell, and end on release. It only watches
 * events through onInterceptTouchEvent and always returns false, so the list still gets every
 * event and onTouchEvent here is never called. State carried between events records the last cell,
 * whether the press began on a cell and how many cell entries the gesture has seen. All of it is
 * reset on up or cancel.
 */
package com.jalnenex.idioms.games.gem.presentation.list

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar

internal abstract class GemTouchListener : RecyclerView.OnItemTouchListener {

    /**
     * Time of the latest cell entry, not only of the down, and isQuickTap measures from here.
     */
    private var downTime = 0L
    private var touchedIndex = 0

    private var isActive = false
    private var isHolding = false
    private var firstIndex = 0
    private var lastIndex = 0
    /**
     * Counts cell entries in the current gesture, not fingers: a down on cell 3 and a drag across
     * 4 and 5 gives 3.
     */
    private var pointerCount = 0

    /**
     * Checks screen coordinates against each view's visible bounds on screen, so clipped parts of
     * a tile don't count as hits.
     */
    private fun isTouchInViews(event: MotionEvent, vararg views: View): Boolean {
        val rect = Rect()
        views.forEach { view ->
            view.getGlobalVisibleRect(rect)
            if (rect.contains(event.rawX.toInt(), event.rawY.toInt())) return true
        }
        return false
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit

    abstract fun onGestureStart(index: Int)
    abstract fun onGestureMove(index: Int)
    abstract fun onGestureEnd()

    private fun onTap(index: Int, viewHolder: RecyclerView.ViewHolder) {
        onGestureEnd()
    }

    private fun onMultiTouchEnd(firstIndex: Int, lastIndex: Int, holder: RecyclerView.ViewHolder?) {
        holder ?: return onGestureEnd()
        onGestureEnd()
    }

    private fun onMove(event: MotionEvent, index: Int) = Unit

    private fun onLongTapRelease(index: Int, holder: RecyclerView.ViewHolder) {
        onGestureEnd()
    }

    private fun isQuickTap(): Boolean {
        return Calendar.getInstance().timeInMillis - downTime < 200
    }

    private fun onTouchOutsideViews() = Unit
    private fun onTouchOutside() = Unit

    override fun onInterceptTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent): Boolean {
        // Events with more than one finger pass through and change no state.
        if (motionEvent.pointerCount > 1) {
            return false
        }
        val action = motionEvent.action
        return when {
            action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_POINTER_UP &&
                    action != MotionEvent.ACTION_CANCEL -> {
                recyclerView.findChildViewUnder(motionEvent.x, motionEvent.y)?.let { view ->
                    if (isTouchInViews(motionEvent, view)) {
                        val currentIndex = recyclerView.getChildViewHolder(view).adapterPosition
                        // Moves inside the cell already reported are dropped, so each cell entry
                        // triggers at most one callback. isActive is cleared on release, so a
                        // fresh down on the previous cell still starts a new gesture.
                        if (isActive && currentIndex == lastIndex) return false

                        // Ignore some of the RecyclerView stuff.
                        if (currentIndex == -1) return false

                        downTime = Calendar.getInstance().timeInMillis
                        isActive = true
                        // Moves are reported only after a down landed on a cell, so a drag that
                        // began outside every tile never starts a gesture.
                        if (action == MotionEvent.ACTION_DOWN) {
                            onGestureStart(currentIndex)
                            isHolding = true
                        } else if (isHolding && action == MotionEvent.ACTION_MOVE) {
                            onGestureMove(currentIndex)
                        }
                        onMove(motionEvent, currentIndex)
                        if (pointerCount == 0) firstIndex = currentIndex
                        lastIndex = currentIndex
                        pointerCount++
                    } else {
                        // Leaving a tile clears isActive, so coming back onto the same last cell
                        // is reported as a move again.
                        isActive = false
                        onTouchOutside()
                    }
                } ?: run {
                    isActive = false
                    onTouchOutsideViews()
                }
                false
            }
            else -> {
                var touchedViewHolder: RecyclerView.ViewHolder? = null
                touchedIndex = -1
                val view =
                    recyclerView.findChildViewUnder(motionEvent.x, motionEvent.y)
                        ?.takeIf { view -> isTouchInViews(motionEvent, view) }
                if (view != null) {
                    touchedViewHolder = recyclerView.getChildViewHolder(view)
                    touchedIndex = touchedViewHolder.adapterPosition
                }
                when {
                    // One cell entry after a down on a cell: a release within 200 ms of that entry
                    // is a tap and a later one is a long-tap release, while a release off every
                    // tile reports nothing.
                    pointerCount == 1 && isHolding -> {
                        if (touchedViewHolder != null && touchedIndex != -1) {
                            // A single touched item: it's a tap or a long press.
                            if (isQuickTap()) {
                                onTap(touchedIndex, touchedViewHolder)
                            } else {
                                onLongTapRelease(touchedIndex, touchedViewHolder)
                            }
                        }
                    }
                    pointerCount > 1 -> {
                        onMultiTouchEnd(touchedIndex, lastIndex, touchedViewHolder)
                    }
                    else -> {
                        // It might have finished a quick tap off of the View, so just release
                        // whatever is currently held.
                        onGestureEnd()
                    }
                }
                // Resetting here lets the next down start a gesture from scratch.
                isActive = false
                isHolding = false
                pointerCount = 0
                false
            }
        }
    }

    override fun onTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent) = Unit

    companion object
}
