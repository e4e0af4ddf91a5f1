package com.jalnenex.contentloader.coroutineloader

import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * Transforms every value in its own channel flow, limited by [timeoutMillis],
 * and merges the results concurrently.
 */
suspend fun <T, R> Flow<T>.concurrentMap(
    timeoutMillis: Long,
    transform: suspend (T) -> R
): Flow<R> = map { value ->
    channelFlow {
        try {
            // Children launched here are awaited by withTimeout, so the limit covers the whole
            // transform.
            withTimeout(timeoutMillis) {
                launch {
                    val result = transform(value)
                    send(result)
                    close()
                }
            }
        } catch (e: TimeoutCancellationException) {
            // A timeout fails the merged flow. As a CancellationException it would end only this
            // inner flow, and the value would be lost without a failure.
            throw IllegalStateException(e.message, e)
        } catch (e: Exception) {
            // A transform failure cancels this inner flow instead of rethrowing.
            cancel(CancellationException(e.message))
        }

        // Keeps the flow open until close() or cancellation.
        awaitClose()
    }
}.flattenMerge()
