package com.jalnenex.idioms.common.domain.usecase

import com.jalnenex.idioms.common.DataResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * This base class can be used to implement use cases.
 *
 * @param P the type of parameters the use case requires.
 * @param R the type of return value this use cases emits.
 */
abstract class UseCase<in P, out R>(private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default) {
    /**
     * Override this method to implement the use case, executing suspending calls if needed.
     * @param parameters the parameters required to run the use case.
     * @return the result of the use case.
     */
    @Throws(RuntimeException::class)
    protected abstract suspend fun execute(parameters: P): R

    /**
     * Executes the use case asynchronously.
     *
     * @param parameters the input parameters to run the use case with.
     * @return a [DataResult] abstracting the success/failure cases.
     */
    suspend operator fun invoke(parameters: P): DataResult<R> {
        return try {
            // execute runs on the dispatcher (Dispatchers.Default unless one is passed), not on
            // the caller's thread.
            withContext(coroutineDispatcher) { DataResult.Success(execute(parameters)) }
        } catch (e: Exception) {
            Timber.e(e)
            DataResult.Error(e)
        }
    }
}
