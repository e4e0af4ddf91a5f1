/*
 * Shows one gem tile: its text, a background color chosen by status, at most one direction arrow
 * and a status animation. Holders are recycled across cells, so bind first resets every per-cell
 * view property and then applies the new state. Each animator is built once per holder on first
 * use and restarted on later binds.
 */
package com.jalnenex.idioms.games.gem.presentation.list

import android.animation.ValueAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalnenex.idioms.games.gem.presentation.field.CellState
import com.jalnenex.idioms.common.utils.addUpdateAction
import com.jalnenex.idioms.games.gem.presentation.field.FieldLayoutGenerator
import com.jalnenex.idioms.games_common.domain.entity.CellStatus
import databinding.GemTileBinding
import extensions.lazyNone
import com.jalnenex.idioms.R

internal class GemTileViewHolder(
    private val binding: GemTileBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Bounce keyframes, applied to both axes: the tile grows to 130%, dips to 80%, overshoots to
     * 110% and settles at full size.
     */
    private val scaleAnimator by lazyNone {
        ValueAnimator.ofFloat(1.0f, 1.3f, 0.8f, 1.1f, 1.0f).apply {
            addUpdateAction<Float> { scale ->
                itemView.run {
                    scaleX = scale
                    scaleY = scale
                }
            }
        }
    }

    /**
     * Shake offsets in pixels: start 20 to the right, swing 20 to the left, end centred.
     */
    private val translateAnimator by lazyNone {
        ValueAnimator.ofFloat(20f, -20f, 0f).apply {
            addUpdateAction<Float> {
                itemView.translationX = it
            }
        }
    }

    private fun startScaleAnimation() {
        scaleAnimator.start()
    }

    private fun startShakeAnimation(state: CellState) {
        // Shakes are staggered by 50 ms per delay step, so a delay of 3 starts after 150 ms; a
        // negative delay starts at once.
        translateAnimator.startDelay = if (state.delay >= 0) state.delay * 50L else 0L
        translateAnimator.start()
    }

    private fun toBackgroundColor(status: CellStatus): Int {
        return when (status) {
            // Highlighted and selected tiles share one color; only the scale animation on SELECTED
            // tells them apart.
            CellStatus.HIGHLIGHTED, CellStatus.SELECTED -> R.color.cell_selected
            CellStatus.CORRECT -> R.color.cell_correct
            CellStatus.WRONG -> R.color.cell_wrong
            CellStatus.NONE -> R.color.cell_none
        }
    }

    fun bind(state: CellState) = with(binding) {
        ivRight.visibility = View.GONE
        ivLeft.visibility = View.GONE
        ivTop.visibility = View.GONE
        ivBottom.visibility = View.GONE
        itemView.z = 0f
        tvText.text = state.cell.text
        ivBaseBg.setImageResource(toBackgroundColor(state.status))
        // A tile with a direction is lifted above its z 0 neighbours, so its arrow draws on top of
        // them.
        state.direction?.let { direction ->
            itemView.z = 10f
            when (direction) {
                FieldLayoutGenerator.Direction.RIGHT -> ivRight.visibility = View.VISIBLE
                FieldLayoutGenerator.Direction.LEFT -> ivLeft.visibility = View.VISIBLE
                FieldLayoutGenerator.Direction.TOP -> ivTop.visibility = View.VISIBLE
                FieldLayoutGenerator.Direction.BOTTOM -> ivBottom.visibility = View.VISIBLE
            }
        }
        when (state.status) {
            CellStatus.SELECTED -> startScaleAnimation()
            CellStatus.WRONG -> startShakeAnimation(state)
            else -> Unit
        }
    }
}
