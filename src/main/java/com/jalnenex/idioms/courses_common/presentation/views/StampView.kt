/*
 * A square stamp view showing a badge image with a percentage label, optionally revealed by a
 * second "flying" stamp that animates in. setStamp chooses the image and label colour from the
 * percent and loads the image through Coil. It then either shows the content at once or runs a
 * chain: slide in, pulse, reveal the content, slide back out. The view is its own CoroutineScope
 * on the main dispatcher. Its SupervisorJob is cancelled on detach and replaced whenever it is
 * found cancelled. reset hides everything and strips animator listeners, which matters because
 * every animated setStamp call adds new update actions.
 */
package com.jalnenex.idioms.courses_common.presentation.views

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import coil.imageLoader
import coil.request.ImageRequest
import com.jalnenex.idioms.common.utils.addUpdateAction
import com.jalnenex.idioms.common.utils.awaitAnimation
import com.jalnenex.idioms.courses_common.databinding.ViewStampBinding
import extensions.lazyNone
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import com.jalnenex.idioms.R.color as Colors
import com.jalnenex.idioms.R.drawable as Drawables

class StampView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0

) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), CoroutineScope {

    private val moveAnimator: ValueAnimator by
        lazyNone {
            // Progress runs from 0 to 1 over 1000 ms and is created on first use. The same
            // animator is reused for the slide in and the reversed slide out.
            ValueAnimator.ofFloat(0f, 1f)
                .apply { duration = 1000 }
        }

    private val scaleAnimator: ValueAnimator by
        lazyNone {
            // A pulse over 800 ms that ends at the same 1.05 scale set in init.
            ValueAnimator.ofFloat(1.05f, 0.95f, 1.05f)
                .apply { duration = 800 }
        }

    /**
     * Replaced once cancelled, because a cancelled job cannot start new coroutines.
     */
    private var coroutineJob = SupervisorJob()

    /**
     * Inflated without a parent, then added as the only child in init.
     */
    private var binding = ViewStampBinding.inflate(LayoutInflater.from(context))

    private enum class StampSize(@DrawableRes val imageRes: Int, @ColorRes val labelRes: Int) {
        FULL(Drawables.stampFull, Colors.stampFull),
        OTHER(Drawables.stampPartial, Colors.stampPartial);

        companion object {
            /**
             * Only exactly 100 maps to FULL; for example 99, 150 or -5 all give OTHER.
             */
            fun fromPercent(percent: Int) =
                if (percent == 100) FULL
                else OTHER
        }
    }

    init {
        binding.ivFlyingStamp.apply {
            // Matches scaleAnimator's first value, so the pulse starts without a jump.
            scaleX = 1.05f
            scaleY = 1.05f
        }

        addView(binding.root)
    }

    private fun setContentVisible(visible: Boolean) {
        // INVISIBLE keeps the children's layout space, so revealing them does not change the
        // view's size.
        val contentVisibility = if (visible) View.VISIBLE else View.INVISIBLE
        binding.apply {
            ivStamp.visibility = contentVisibility
            tvPercent.visibility = contentVisibility
        }
    }

    fun reset() {
        setContentVisible(false)
        binding.ivFlyingStamp.isVisible = false

        // setStamp adds update actions on every animated call. Without clearing them, repeated
        // calls would stack several actions on one animator.
        moveAnimator
            .apply {
                removeAllListeners()
                removeAllUpdateListeners()
            }
        scaleAnimator
            .apply {
                removeAllListeners()
                removeAllUpdateListeners()
            }
    }

    @SuppressLint("SetTextI18n")
    fun setStamp(percent: Int, animate: Boolean) {
        val size = StampSize.fromPercent(percent)

        // The image request is asynchronous, so the picture can appear after this method returns.
        binding.ivStamp.let { imageView ->
            imageView.context
                .let { context ->
                    context
                        .imageLoader
                        .enqueue(
                            ImageRequest.Builder(context)
                                .data(size.imageRes)
                                .target(imageView)
                                .build()
                        )
                }
        }

        binding.tvPercent
            .apply {
                setTextColor(ContextCompat.getColor(this@StampView.context, size.labelRes))
                // For example, 75 becomes "75%".
                text = "$percent%"
            }

        if (!animate) {
            setContentVisible(true)
            return
        }

        // The flying stamp starts from the offset that onMeasure set, outside the view.
        binding.ivFlyingStamp.isVisible = true

        // Slide the stamp in from the bottom-right corner
        moveAnimator.addUpdateAction { f: Float ->
            binding.ivFlyingStamp.apply {
                // Both axes use width because the view is square. With a width of 300, f=0 gives
                // an offset of 300 (fully past the bottom-right corner), f=0.5 gives 150 and f=1
                // gives 0.
                translationX = this@StampView.width * (1 - f)
                translationY = this@StampView.width * (1 - f)
            }
        }

        scaleAnimator.addUpdateAction { newScale: Float ->
            binding.ivFlyingStamp.apply {
                scaleX = newScale
                scaleY = newScale
            }
        }

        // A cancelled job cannot start new coroutines, so a fresh one is made before launching.
        if (coroutineJob.isCancelled) coroutineJob = SupervisorJob()
        launch(coroutineContext) {
            // The steps are awaited in order: slide in, then pulse, then reveal the content, then
            // reverse the slide so f goes back to 0 and the flying stamp leaves.
            moveAnimator.awaitAnimation()
            scaleAnimator.awaitAnimation()

            setContentVisible(true)

            moveAnimator.awaitAnimation(reverse = true)
        }
    }

    override val coroutineContext: CoroutineContext
        get() = coroutineJob + Dispatchers.Main

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (coroutineJob.isCancelled) coroutineJob = SupervisorJob()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels any running animation chain. Views keep whatever state they had reached.
        coroutineJob.cancel()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Square view sized by its width; the flying stamp starts outside of it
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        // Sets the flying stamp's starting offset to the measured spec sizes, placing it past the
        // bottom-right corner before any animation.
        binding.ivFlyingStamp.translationX = View.MeasureSpec.getSize(widthMeasureSpec).toFloat()
        binding.ivFlyingStamp.translationY = View.MeasureSpec.getSize(heightMeasureSpec).toFloat()
    }
}
