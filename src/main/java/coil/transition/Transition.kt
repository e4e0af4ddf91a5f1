package coil.transition

import coil.request.ImageResult

/**
 * Applies an [ImageResult] to a [TransitionTarget].
 */
interface Transition {

    /**
     * Apply a transition for [result] to [target].
     *
     * [transition] must call either [TransitionTarget.onSuccess] or [TransitionTarget.onError] based
     * on [result]'s type.
     */
    suspend fun transition(target: TransitionTarget, result: ImageResult)

    companion object {
        // @JvmField exposes NONE to Java as a plain static field.
        @JvmField val NONE: Transition = NoneTransition
    }
}
