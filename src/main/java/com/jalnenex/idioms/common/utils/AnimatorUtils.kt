/*
 * Bridges ValueAnimator callbacks into coroutines. awaitAnimation starts the animator, forward or
 * reversed, and suspends until it ends. addUpdateAction casts each animated value to the chosen
 * type and passes it to a callback.
 */
package com.jalnenex.idioms.common.utils

import android.animation.Animator
import android.animation.ValueAnimator
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun ValueAnimator.awaitAnimation(
    reverse: Boolean = false,
) = suspendCancellableCoroutine<Unit> { continuation ->
    val listener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator?) = Unit
        override fun onAnimationRepeat(animation: Animator?) = Unit

        override fun onAnimationEnd(animation: Animator?) {
            continuation.resume(Unit)
            removeListener(this)
        }

        override fun onAnimationCancel(animation: Animator?) = Unit
    }

    addListener(listener)
    // If the coroutine is cancelled first, the listener is detached so the animator stops holding
    // the continuation.
    continuation.invokeOnCancellation { removeListener(listener) }
    if (reverse) reverse() else start()
}

inline fun <reified T> ValueAnimator.addUpdateAction(crossinline action: (T) -> Unit) {
    addUpdateListener {
        action(it?.animatedValue as T)
    }
}
