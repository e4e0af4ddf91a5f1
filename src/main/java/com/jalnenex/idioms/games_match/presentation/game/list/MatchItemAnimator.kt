/*
 * Supplies add and remove animations for match cards through BaseItemAnimator's hooks. Added cards
 * start transparent and one card-height lower, then bounce up while fading in. Each card waits
 * longer by its adapter position, so the grid fills in a wave. Removed cards shrink, fade and turn
 * half a circle, and the reset hooks put every changed property back.
 */
package com.jalnenex.idioms.games_match.presentation.game.list

import android.view.animation.BounceInterpolator
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalnenex.idioms.games_common.presentation.list.BaseItemAnimator

class MatchItemAnimator : BaseItemAnimator<MatchItemAnimator>() {

    override fun animateAddImpl(holder: RecyclerView.ViewHolder): ViewPropertyAnimatorCompat {
        return ViewCompat.animate(holder.itemView)
            .translationY(0f)
            .alpha(1f)
            .setDuration(600)
            .setInterpolator(BounceInterpolator())
            // wave animation
            .setStartDelay(50L * holder.adapterPosition)
    }

    override fun resetAddAnimation(holder: RecyclerView.ViewHolder) {
        holder.itemView.alpha = 1f
        holder.itemView.translationY = 0f
    }

    override fun prepareAddAnimation(holder: RecyclerView.ViewHolder) {
        holder.itemView.alpha = 0f
        // If the view has not been measured yet, its height is 0 and the card only fades in
        // without moving.
        holder.itemView.translationY = holder.itemView.height.toFloat()
    }

    override fun calculateDelay(
        position: Long,
        previousPosition: Long,
        remainingDelay: Long
    ): Long {
        // Returns 0 for every position, leaving the stagger entirely to setStartDelay in
        // animateAddImpl.
        return 0
    }

    override fun animateRemoveImpl(holder: RecyclerView.ViewHolder): ViewPropertyAnimatorCompat {
        return ViewCompat.animate(holder.itemView)
            .setDuration(600)
            .alpha(0f)
            .scaleX(0f)
            .scaleY(0f)
            .rotation(180f)
            .setInterpolator(interpolator)
    }

    override fun resetRemoveAnimation(holder: RecyclerView.ViewHolder) {
        with(holder.itemView) {
            alpha = 1f
            scaleY = 1f
            scaleX = 1f
            rotation = 0f
        }
    }
}
