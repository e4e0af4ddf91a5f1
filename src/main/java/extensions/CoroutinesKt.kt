/*
 * Helpers that cut a Flow to its first value and create unsynchronized lazy values.
 */
package extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take

fun <T> Flow<T>.asSingle(): Flow<T> = take(1)

fun <T> lazyNone(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
