/*
 * Animates gem list items as they enter and leave a RecyclerView. Added items start enlarged,
 * transparent and tilted, then overshoot back to normal, each delayed 80 ms per adapter position.
 * Removed items shrink, fade and rotate away. A shared counter ties the two: every add raises it,
 * and every removal uses it for its start delay and then lowers it. The finish hooks put each view
 * back into a neutral pose so recycled holders look right.
 */
package com.jalnenex.idioms.games.gem.presentation.list

import android.view.animation.OvershootInterpolator
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalnenex.idioms.games_common.presentation.list.BaseItemAnimator
import kotlin.math.abs

internal class GemItemAnimator : BaseItemAnimator<GemItemAnimator>() {

    companion object

    // Number of items animated in, used to stagger removals
    private var appearanceCount = 0

    /**
     * The delay grows with list position, so items cascade in; position 3, for example, starts 240
     * ms after position 0.
     */
    override fun animateAddImpl(holder: RecyclerView.ViewHolder): ViewPropertyAnimatorCompat {
        appearanceCount++
        return ViewCompat.animate(holder.itemView)
            .alpha(1f)
            .scaleX(1f)
            .scaleY(1f)
            .rotation(0f)
            .setDuration(300L)
            .setInterpolator(OvershootInterpolator())
            .setStartDelay(holder.adapterPosition * 80L)
    }

    override fun onAddFinished(holder: RecyclerView.ViewHolder) {
        holder.itemView.apply {
            alpha = 1f
            translationY = 0f
        }
    }

    /**
     * Sets the enlarged, transparent and tilted pose that animateAddImpl animates back to normal.
     */
    override fun onAddStarting(holder: RecyclerView.ViewHolder) {
        holder.itemView.apply {
            alpha = 0f
            scaleX = 2f
            scaleY = 2f
            rotation = 15f
            translationY = 0f
            translationX = 0f
        }
    }

    /**
     * Ignores the given range and step and gives no extra delay.
     */
    override fun computeStartDelay(fromDelay: Long, toDelay: Long, step: Long): Long {
        return 0
    }

    /**
     * The delay reads the counter before decrementing it. After three adds, successive removals
     * wait 120, 80, 40 and then 0 ms. abs keeps the delay non-negative if further removals push
     * the counter below zero.
     */
    override fun animateRemoveImpl(holder: RecyclerView.ViewHolder): ViewPropertyAnimatorCompat {
        val animation = ViewCompat.animate(holder.itemView)
        return animation
            .setDuration(300L)
            .alpha(0f)
            .scaleX(0f)
            .scaleY(0f)
            .rotation(30f)
            .setInterpolator(interpolator)
            .setStartDelay(abs(40L * appearanceCount--))
    }

    /**
     * Resets every property the add and remove animations change, so a reused view is not left
     * shrunk, faded or rotated.
     */
    override fun onRemoveFinished(holder: RecyclerView.ViewHolder) {
        holder.itemView.apply {
            alpha = 1f
            scaleY = 1f
            scaleX = 1f
            rotation = 0f
            translationY = 0f
            translationX = 0f
            clearAnimation()
        }
    }
}
