/*
 * Queues holders in animateAdd and animateRemove, then runPendingAnimations starts the whole
 * batch: removes first, then adds, each add delayed by removeDuration when the batch has removes,
 * plus calculateDelay. A holder goes from a pending list to a running list. It leaves that list
 * either in its animator's end callback or in endAnimation, whichever comes first, and only that
 * one dispatches its finish. dispatchAnimationsFinished runs once all four lists are empty.
 */
package com.jalnenex.idioms.games_common.presentation.list

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * Item animator of the game boards: subclasses give the add and remove animations, moves and
 * changes jump to their end state. Removes run first, adds start when they are done.
 */
abstract class BaseItemAnimator<T : BaseItemAnimator<T>> : SimpleItemAnimator() {

    var interpolator: Interpolator = DecelerateInterpolator()

    /**
     * Each animate call first ends any earlier animation of the holder, so a holder sits in at
     * most one of the four lists.
     */
    private val pendingAdds = mutableListOf<RecyclerView.ViewHolder>()
    private val pendingRemoves = mutableListOf<RecyclerView.ViewHolder>()
    private val runningAdds = mutableListOf<RecyclerView.ViewHolder>()
    private val runningRemoves = mutableListOf<RecyclerView.ViewHolder>()

    /**
     * Returns the holder's animator without starting it; runPendingAnimations adds to its
     * startDelay, sets the listener and starts it.
     */
    abstract fun animateAddImpl(holder: RecyclerView.ViewHolder): ViewPropertyAnimatorCompat
    abstract fun animateRemoveImpl(holder: RecyclerView.ViewHolder): ViewPropertyAnimatorCompat

    // The start state of an add and the resets after each animation; a subclass may instead use
    // the onAddStarting/onAddFinished/onRemoveFinished callbacks, which run as they start and end.
    open fun prepareAddAnimation(holder: RecyclerView.ViewHolder) {}
    /**
     * Runs after a normal end and also when endAnimation stops an animation midway, before the
     * finish is dispatched, so it must restore the view from any point.
     */
    open fun resetAddAnimation(holder: RecyclerView.ViewHolder) {}
    open fun resetRemoveAnimation(holder: RecyclerView.ViewHolder) {}

    /** Extra start delay of an add at position after previousPosition; remainingDelay is the removes' time. */
    open fun calculateDelay(position: Long, previousPosition: Long, remainingDelay: Long): Long =
        computeStartDelay(previousPosition, position, remainingDelay)

    /**
     * Gets previousPosition, position and remainingDelay in that order; the default of 0 starts
     * all adds of a batch together, right after the removes.
     */
    open fun computeStartDelay(fromDelay: Long, toDelay: Long, step: Long): Long = 0

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        endAnimation(holder)
        pendingRemoves += holder
        return true
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        // Preparing after ending keeps the reset inside endAnimation from wiping out the add's
        // start state.
        endAnimation(holder)
        prepareAddAnimation(holder)
        pendingAdds += holder
        return true
    }

    override fun animateMove(holder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        dispatchMoveFinished(holder)
        return false
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder?,
        fromLeft: Int, fromTop: Int, toLeft: Int, toTop: Int
    ): Boolean {
        dispatchChangeFinished(oldHolder, true)
        // The new holder is reported only when it is a different view, so a change bound in place
        // finishes once, as the old item.
        if (newHolder != null && newHolder !== oldHolder) dispatchChangeFinished(newHolder, false)
        return false
    }

    override fun runPendingAnimations() {
        // Taking a snapshot and then clearing makes the loops run over a fixed batch, and holders
        // queued later wait for the next call.
        val removes = pendingRemoves.toList()
        val adds = pendingAdds.toList()
        pendingRemoves.clear()
        pendingAdds.clear()
        removes.forEach { holder ->
            runningRemoves += holder
            animateRemoveImpl(holder).setListener(object : Listener() {
                override fun onAnimationStart(view: View) = dispatchRemoveStarting(holder)
                override fun onAnimationEnd(view: View) {
                    // If endAnimation already took the holder out and dispatched its finish, a
                    // late end callback stops here.
                    if (!runningRemoves.remove(holder)) return
                    resetRemoveAnimation(holder)
                    dispatchRemoveFinished(holder)
                    dispatchFinishedWhenDone()
                }
            }).start()
        }
        // For example, removeDuration 120, an animator startDelay of 30 and calculateDelay 0 give
        // a start delay of 150; with no removes in the batch it stays 30.
        val removeTime = if (removes.isEmpty()) 0L else removeDuration
        var previous = -1L
        adds.forEach { holder ->
            runningAdds += holder
            val position = holder.adapterPosition.toLong()
            val animator = animateAddImpl(holder)
            animator.setStartDelay(animator.startDelay + removeTime + calculateDelay(position, previous, removeTime))
            // Adds run in the order animateAdd queued them, not sorted by position, so previous is
            // the position of the add queued just before.
            previous = position
            animator.setListener(object : Listener() {
                override fun onAnimationStart(view: View) = dispatchAddStarting(holder)
                override fun onAnimationEnd(view: View) {
                    if (!runningAdds.remove(holder)) return
                    resetAddAnimation(holder)
                    dispatchAddFinished(holder)
                    dispatchFinishedWhenDone()
                }
            }).start()
        }
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {
        ViewCompat.animate(item.itemView).cancel()
        // Only a holder that is still tracked is reset and reported; an untracked one, as when
        // animateAdd ends it before queuing, gets no finish here.
        if (pendingRemoves.remove(item) || runningRemoves.remove(item)) {
            resetRemoveAnimation(item)
            dispatchRemoveFinished(item)
        }
        if (pendingAdds.remove(item) || runningAdds.remove(item)) {
            resetAddAnimation(item)
            dispatchAddFinished(item)
        }
        dispatchFinishedWhenDone()
    }

    override fun endAnimations() {
        (pendingRemoves + runningRemoves + pendingAdds + runningAdds).toList().forEach(::endAnimation)
        dispatchAnimationsFinished()
    }

    override fun isRunning(): Boolean =
        pendingAdds.isNotEmpty() || pendingRemoves.isNotEmpty() || runningAdds.isNotEmpty() || runningRemoves.isNotEmpty()

    private fun dispatchFinishedWhenDone() {
        if (!isRunning) dispatchAnimationsFinished()
    }

    /**
     * A no-op base, so each listener overrides only start and end; cancel does nothing and all
     * bookkeeping waits for the end callback.
     */
    private open class Listener : ViewPropertyAnimatorListener {
        override fun onAnimationStart(view: View) = Unit
        override fun onAnimationEnd(view: View) = Unit
        override fun onAnimationCancel(view: View) = Unit
    }
}
