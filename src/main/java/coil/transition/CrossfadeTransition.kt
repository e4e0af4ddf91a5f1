/*
 * Applies an image result to a transition target, crossfading from the target's current drawable
 * to the result's drawable. Results from the memory cache, and any result for a view that is not
 * visible, go straight to the target with no animation. Otherwise a CrossfadeDrawable is built and
 * passed to onSuccess or onError, and the coroutine suspends until that drawable's animation-end
 * callback resumes it. If the wait throws, including on cancellation, the animation is stopped and
 * the exception rethrown.
 */
package coil.transition

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import coil.drawable.CrossfadeDrawable
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult
import coil.size.Scale
import coil.util.scale
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import source.DataSource

/**
 * A [Transition] that crossfades between two images.
 *
 * @see CrossfadeDrawable
 */
class CrossfadeTransition(
    val durationMillis: Int = 100,
    val preferExactIntrinsicSize: Boolean = false,
) : Transition {

    init {
        // A zero or negative duration throws IllegalArgumentException when the transition is
        // constructed.
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override suspend fun transition(target: TransitionTarget, result: ImageResult) {
        // Don't animate if the result was from the memory cache.
        if (result is SuccessResult && result.metadata.dataSource == DataSource.MEMORY_CACHE) {
            target.onSuccess(result.drawable)
            return
        }

        // A hidden view gets the result without animation.
        if (target.view.visibility != View.VISIBLE) {
            if (result is SuccessResult) {
                target.onSuccess(result.drawable)
            } else if (result is ErrorResult) {
                target.onError(result.drawable)
            }
            return
        }

        // Declared outside the suspend block so the catch can stop the animation; it stays null if
        // the failure happens before the drawable is built.
        var transitionDrawable: CrossfadeDrawable? = null

        try {
            suspendCancellableCoroutine<Unit> { continuation ->
                val start = target.drawable
                val end = result.drawable
                // Views that are not an ImageView fall back to Scale.FILL.
                val scale = (target.view as? ImageView)?.scale() ?: Scale.FILL
                // The start drawable fades out unless the result is a success whose placeholder
                // came from the cache; an ErrorResult, for example, always fades it.
                val fadeStart = result !is SuccessResult || !result.metadata.isPlaceholderCached
                val crossfade = CrossfadeDrawable(start, end, scale, durationMillis, fadeStart, preferExactIntrinsicSize)
                transitionDrawable = crossfade

                crossfade.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                    override fun onAnimationEnd(drawable: Drawable?) {
                        crossfade.unregisterAnimationCallback(this)
                        // Resuming here ends the suspension, so transition returns only after the
                        // crossfade has finished.
                        continuation.resume(Unit)
                    }
                })

                if (result is SuccessResult) {
                    target.onSuccess(crossfade)
                } else if (result is ErrorResult) {
                    target.onError(crossfade)
                }
            }
        } catch (throwable: Throwable) {
            transitionDrawable?.stop()
            throw throwable
        }
    }

    override fun equals(other: Any?) = this === other || other is CrossfadeTransition && durationMillis == other.durationMillis

    override fun hashCode() = durationMillis

    override fun toString(): String {
        return "CrossfadeTransition(durationMillis=$durationMillis)"
    }
}
