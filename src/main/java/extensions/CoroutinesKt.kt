package extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowKt

fun <T> Flow<T>.asSingle(): Flow<T> = FlowKt.K(this, 1)

/**
 * There is no locking, so the initializer can run more than once if several threads read the value
 * first.
 */
fun <T> lazyNone(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
