/*
 * Starts suspend blocks directly on the calling thread, with no dispatcher. startBlock feeds the
 * outcome to a separate completion. The two ScopeCoroutine helpers turn the block's immediate
 * result into a value, a thrown exception or COROUTINE_SUSPENDED. Internal kotlinx.coroutines APIs
 * are used, so visibility checks are suppressed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.recoverStackTrace
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

// Runs the block on the calling thread and resumes the completion directly when it does not suspend
fun <R, T> (suspend R.() -> T).startBlock(receiver: R, completion: Continuation<T>) {
  // Every later resume goes through this probed continuation so that debug probes see the
  // coroutine.
  val actualCompletion = probeCoroutineCreated(completion)
  val value = try {
    val context = completion.context
    // The context's thread elements are applied only for the synchronous first run, and the
    // finally block undoes them even when the block throws.
    val oldValue = updateThreadContext(context, null)
    try {
      startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
    } finally {
      restoreThreadContext(context, oldValue)
    }
  } catch (e: Throwable) {
    // A throw before the first suspension goes to the completion as a failure instead of reaching
    // the caller.
    actualCompletion.resumeWith(Result.failure(e))
    return
  }
  // A suspended block resumes the completion itself later, so resuming here too would complete it
  // twice.
  if (value !== COROUTINE_SUSPENDED) {
    @Suppress("UNCHECKED_CAST")
    actualCompletion.resumeWith(Result.success(value as T))
  }
}

/**
 * Behaves like runBlockInScope, except for how a timeout aimed at this coroutine is handled.
 */
internal fun <T, R> ScopeCoroutine<T>.runBlockInScopeChecked(receiver: R, block: suspend R.() -> T): Any? {
  // The scope is linked to its parent job before the block runs, so the parent's cancellation
  // reaches it.
  initParentJob()
  val result = try {
    block.startCoroutineUninterceptedOrReturn(receiver, this)
  } catch (e: Throwable) {
    CompletedExceptionally(e)
  }
  if (result != COROUTINE_SUSPENDED) {
    // COMPLETING_WAITING_CHILDREN means child jobs are still running, so the caller suspends until
    // the scope resumes uCont.
    val state = makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    return when (state) {
      is CompletedExceptionally -> {
        val cause = state.cause
        // A timeout raised for this very coroutine is not rethrown; the block's own outcome is used instead
        if (cause is TimeoutCancellationException && cause.coroutine === this) {
          // A failed block rethrows its own cause, and a successful one returns its raw result
          // without unboxing.
          if (result is CompletedExceptionally) throw recoverStackTrace(result.cause, uCont) else result
        } else throw recoverStackTrace(cause, uCont)
      }

      else -> state.unboxState()
    }
  } else {
    return COROUTINE_SUSPENDED
  }
}

/**
 * Every exceptional final state is rethrown with a recovered stack trace, timeouts included.
 */
internal fun <T, R> ScopeCoroutine<T>.runBlockInScope(receiver: R, block: suspend R.() -> T): Any? {
  initParentJob()
  val result = try {
    block.startCoroutineUninterceptedOrReturn(receiver, this)
  } catch (e: Throwable) {
    CompletedExceptionally(e)
  }
  if (result != COROUTINE_SUSPENDED) {
    val state = makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    return when (state) {
      is CompletedExceptionally -> throw recoverStackTrace(state.cause, uCont)
      else -> state.unboxState()
    }
  } else {
    return COROUTINE_SUSPENDED
  }
}
