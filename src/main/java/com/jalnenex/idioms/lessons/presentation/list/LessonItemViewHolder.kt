/*
 * Base row holder that scales a subclass-chosen view in a bounce and reacts to press events from a
 * LessonViewCallbacks listener. A press runs pressCallback and asks the shared AnimationController
 * to replay, and a release runs releaseCallback. onRetry then starts the scale animation according
 * to animationMode: STATIC skips it, REPEAT plays it in a loop with pauses, and any other mode
 * plays it once. The animator and the repeat listener belong to each holder and are not shared
 * between rows.
 */
package com.jalnenex.idioms.lessons.presentation.list

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.jalnenex.idioms.common.utils.addUpdateAction as onUpdate
import com.jalnenex.idioms.lessons.presentation.views.LessonViewCallbacks

abstract class LessonItemViewHolder(
    view: View,
    private val controller: AnimationController,
) :
    RecyclerView.ViewHolder(view) {

    abstract val viewToAnimate: View
    open val releaseCallback: () -> Unit = {}

    open val pressCallback: () -> Unit = {}

    open var animationMode: () -> AnimationController.ScaleAnimationType =
        { AnimationController.ScaleAnimationType.REPEAT }

    /**
     * The scale goes 1 → 1.3 → 0.7 → 1 linearly over 400 ms, so each of the three segments takes
     * about 133 ms. Both axes get the same value, so the view keeps its proportions.
     */
    protected val scaleAnimator = ValueAnimator
        .ofFloat(1F, 1.3F, 0.7F, 1F)
        .apply {
            interpolator = LinearInterpolator()
            duration = 400L
            this.onUpdate<Float> {
                viewToAnimate.scaleX = it
                viewToAnimate.scaleY = it
            }
        }

    /**
     * Keeps the last loop listener so the next REPEAT retry can detach it first; otherwise each
     * retry would stack another listener that restarts the animator.
     */
    private var repeatListener: Animator.AnimatorListener? = null

    protected val touchListener = object : LessonViewCallbacks {
        override fun onStart() {
            pressCallback()
            controller.replayAnimation()
        }

        override fun onStop() {
            releaseCallback()
        }

        override fun onRetry() {
            if (animationMode() == AnimationController.ScaleAnimationType.STATIC) {
                return
            }
            if (animationMode() == AnimationController.ScaleAnimationType.REPEAT) {
                // Restarts the animation after a pause each time it ends
                repeatListener?.let { scaleAnimator.removeListener(it) }
                scaleAnimator.addListener(object : Animator.AnimatorListener {
                    // Animator.cancel() also calls onAnimationEnd, so this flag stops a cancelled
                    // run from restarting itself; onAnimationStart clears it for the next run.
                    private var cancelled = false

                    override fun onAnimationRepeat(animator: Animator) = Unit

                    override fun onAnimationEnd(animator: Animator) {
                        if (cancelled) return
                        // The delay stays set on the animator, so every later start(), including
                        // the next retry's first run, also waits 800 ms.
                        animator.startDelay = 800L
                        animator.start()
                    }

                    override fun onAnimationCancel(animator: Animator) {
                        cancelled = true
                    }

                    override fun onAnimationStart(animator: Animator) {
                        cancelled = false
                    }
                }.also { repeatListener = it })
            }
            scaleAnimator.start()
        }
    }
}
