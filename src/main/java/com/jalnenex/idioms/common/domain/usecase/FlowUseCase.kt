package com.jalnenex.idioms.common.domain.usecase

import com.jalnenex.idioms.common.DataResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * A FlowUseCase is another UseCase base class that will return a `Flow` instead of a single value.
 */
abstract class FlowUseCase<in P, out R>(
    private val coroutineDispatcher: CoroutineDispatcher
) {
    protected abstract fun createFlow(parameters: P): Flow<DataResult<R>>

    /**
     * flowOn moves both createFlow and the catch block onto the dispatcher; collectors keep their
     * own context.
     */
    operator fun invoke(parameters: P): Flow<DataResult<R>> {
        return createFlow(parameters)
            .catch {
                // The original throwable becomes the cause of a new Exception, so a failing
                // upstream emits one Error item instead of ending the collector with an exception.
                emit(DataResult.Error(Exception(it)))
            }
            .flowOn(coroutineDispatcher)
    }
}
