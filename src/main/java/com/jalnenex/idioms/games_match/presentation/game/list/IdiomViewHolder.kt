/*
 * Binds one Block to a match card. It loads a background drawable chosen by cell status through
 * Coil, sets the idiom text, and plays a scale pulse or a rotation wiggle depending on the status.
 * A touch-down stops any running animation and restores the view before it is treated as a click.
 * The click then hands the block's selection to the component. Animations are also reset when a
 * recycled holder receives a block with a different key.
 */
package com.jalnenex.idioms.games_match.presentation.game.list

import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import com.jalnenex.idioms.R
import com.jalnenex.idioms.common.utils.addUpdateAction
import com.jalnenex.idioms.games_common.domain.entity.CellStatus
import com.jalnenex.idioms.games_match.domain.entity.Block
import com.jalnenex.idioms.ui.binding.ItemMatchBinding

class IdiomViewHolder(
    private val binding: ItemMatchBinding,
    private val listener: MatchGameListFragmentComponent
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val MAX_ITEMS = 8
    }

    /**
     * Remembers the last bound block, so bind can tell a status update of the same card from
     * recycling onto another card.
     */
    private var item: Block? = null
    /**
     * Goes 1 → 0.8 → 1.2 → 1 over 600 ms; with four values, each linear segment lasts about 200
     * ms.
     */
    private val scaleOutAnimator = ValueAnimator.ofFloat(1f, 0.8f, 1.2f, 1f).apply {
        interpolator = LinearInterpolator()
        duration = 600
    }
    /**
     * The repeated 0 holds the card still for the first 150 ms of the four 150 ms segments, then
     * it swings to 20°, −20° and back to 0°.
     */
    private val rotateAnimation = ValueAnimator.ofFloat(0f, 0f, 20f, -20f, 0f).apply {
        interpolator = LinearInterpolator()
        duration = 600
    }

    init {
        scaleOutAnimator.addUpdateAction<Float> {
            itemView.scaleX = it
            itemView.scaleY = it
        }
        rotateAnimation.addUpdateAction<Float> {
            itemView.rotation = it
        }
        // Returns true for every event, so the view consumes all touches and the click fires on
        // press rather than release.
        itemView.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                resetAnimations()
                v.performClick()
            }
            true
        }
    }

    private fun resetAnimations() {
        // Cancelling alone can leave a mid-animation value, so scale and rotation are set back
        // explicitly.
        scaleOutAnimator.cancel()
        itemView.scaleX = 1f
        itemView.scaleY = 1f

        rotateAnimation.cancel()
        itemView.rotation = 0f
    }

    fun bind(item: Block) {
        val trimmedText = item.selection.key
        val state = item.state
        // On first bind the stored item is null, so animations are always reset then.
        if (item.selection.key != this.item?.selection?.key) {
            resetAnimations()
        }
        this.item = item

        when (state) {
            // NONE and HIGHLIGHTED share the neutral background.
            CellStatus.NONE, CellStatus.HIGHLIGHTED -> {
                binding.imgBgSelection.run {
                    context.imageLoader.enqueue(ImageRequest.Builder(context).run {
                        data(R.drawable.bg_neutral)
                        target(binding.imgBgSelection)
                        build()
                    })
                }
            }

            CellStatus.SELECTED -> {
                binding.imgBgSelection.run {
                    context.imageLoader.enqueue(ImageRequest.Builder(context).run {
                        data(R.drawable.bg_selected)
                        target(binding.imgBgSelection)
                        build()
                    })
                }
            }

            CellStatus.CORRECT -> {
                binding.imgBgSelection.run {
                    context.imageLoader.enqueue(ImageRequest.Builder(context).run {
                        data(R.drawable.bg_correct)
                        target(binding.imgBgSelection)
                        build()
                    })
                }
            }
            CellStatus.WRONG -> {
                binding.imgBgSelection.run {
                    context.imageLoader.enqueue(ImageRequest.Builder(context).run {
                        data(R.drawable.bg_wrong)
                        target(binding.imgBgSelection)
                        build()
                    })
                }
            }
        }

        // Each animator restarts from its first value; a status that is both selected and
        // interactive runs both animations at once.
        if (state.isSelected) {
            scaleOutAnimator.start()
        }

        if (state.isInteractive) {
            rotateAnimation.start()
        }
        binding.textIdiom.text = trimmedText

        // Replaced on every bind so the click reports the block currently shown, not one from an
        // earlier binding.
        itemView.setOnClickListener {
            listener.injectFragment(item.selection)
        }
    }

}
