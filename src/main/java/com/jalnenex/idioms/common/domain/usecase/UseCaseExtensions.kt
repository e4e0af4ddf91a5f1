/*
 * Runs a UseCase inside a caller's CoroutineScope, either waiting for its value or starting it
 * without waiting.
 */
package com.jalnenex.idioms.common.domain.usecase

import com.jalnenex.idioms.common.getOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun <P, R> UseCase<P, R>.executeAsync(
    coroutineScope: CoroutineScope,
    parameters: P
): R? = withContext(coroutineScope.coroutineContext + Dispatchers.Default) {
    invoke(parameters).getOrNull()
}

/**
 * The DataResult is dropped, so failures show up only through the logging in invoke.
 */
fun <P, R> UseCase<P, R>.launch(
    coroutineScope: CoroutineScope,
    parameters: P
) {
    coroutineScope.launch {
        invoke(parameters)
    }
}
