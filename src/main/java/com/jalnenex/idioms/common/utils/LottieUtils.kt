/*
 * Turns a BasenjiLottieAnimationView's animator events into coroutine suspension. playRange plays
 * a frame range, waits for it to end, then runs a callback. playRepeatable plays an intro once and
 * then loops the remaining frames with no end.
 */
package com.jalnenex.idioms.common.utils

import android.animation.Animator
import com.airbnb.lottie.LottieDrawable
import com.jalnenex.idioms.common.ui.BasenjiLottieAnimationView
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.suspendCancellableCoroutine

@InternalCoroutinesApi
suspend fun BasenjiLottieAnimationView.awaitAnimationEnd() =
    suspendCancellableCoroutine<Unit> { continuation ->
        val listener = object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) = Unit
            override fun onAnimationRepeat(animation: Animator?) = Unit

            override fun onAnimationEnd(animation: Animator?) {
                // tryResume returns null once the continuation is already resumed or cancelled, so
                // a repeated end event cannot resume it twice.
                continuation.tryResume(Unit)?.let { continuation.completeResume(it) }
                removeAnimatorListener(this)
            }

            override fun onAnimationCancel(animation: Animator?) {
                // Cancelling runs the invokeOnCancellation handler, which removes this listener.
                continuation.cancel()
            }
        }
        addAnimatorListener(listener)
        continuation.invokeOnCancellation { removeAnimatorListener(listener) }
    }

@InternalCoroutinesApi
suspend inline fun BasenjiLottieAnimationView.playRange(
    minFrame: Int,
    maxFrame: Int,
    afterPlay: () -> Unit,
) {
    setMinAndMaxFrame(minFrame, maxFrame)
    playAnimation()
    awaitAnimationEnd()
    afterPlay()
}

@InternalCoroutinesApi
suspend fun BasenjiLottieAnimationView.playRepeatable(
    startFrame: Int,
    endFrame: Int,
) {
    setMaxFrame(startFrame)
    playAnimation()
    awaitAnimationEnd()
    // For example, startFrame 10 and endFrame 40 play up to frame 10 once, then loop frames 11 to
    // 40 without replaying the intro.
    setMinAndMaxFrame(startFrame + 1, endFrame)
    repeatMode = LottieDrawable.RESTART
    repeatCount = LottieDrawable.INFINITE
    playAnimation()
}
