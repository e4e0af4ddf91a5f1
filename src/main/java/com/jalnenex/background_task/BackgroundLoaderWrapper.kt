/*
 * Enqueues loads as unique WorkManager jobs named by their target path and exposes their progress
 * as a Flow<Float>. startWork builds the input data that BackgroundLoaderWorker reads, records the
 * request id for the path and suspends on the enqueue result through a local ListenableFuture
 * await. getProgress looks up that id and maps the job's WorkInfo updates to numbers through
 * ProgressFlow. It reports real progress only after startWork has run for the same path on this
 * instance.
 */
package com.jalnenex.background_task

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.lifecycle.asFlow
import androidx.work.Data
import androidx.work.DirectExecutor
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.common.util.concurrent.ListenableFuture
import java.util.UUID
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.suspendCancellableCoroutine
import model.LoadResult

class BackgroundLoaderWrapper(context: Context) {

    private val workManager = WorkManager.getInstance(context)
    /**
     * Held only in memory and keyed by path; a later startWork for the same path overwrites the
     * earlier id.
     */
    private val workIds = mutableMapOf<String, UUID>()

    @SuppressLint("LogNotTimber")
    fun getProgress(path: String): Flow<Float> {
        // A path with no recorded id yields a single 0 and then completes.
        return workIds[path]?.let { uuid ->
            workManager.getWorkInfoByIdLiveData(uuid)
                .asFlow()
                .distinctUntilChanged()
                .let { ProgressFlow(it) }
        } ?: flowOf(0f)
    }

    @OptIn(InternalCoroutinesApi::class)
    class ProgressFlow(private val source: Flow<WorkInfo>): Flow<Float> {
        override suspend fun collect(collector: FlowCollector<Float>) {
            source.collect(ProgressFlowCollector(collector, this@ProgressFlow))
        }

        class ProgressFlowCollector(
            private val collector: FlowCollector<Float>,
            private val progressFlow: ProgressFlow
        ) : FlowCollector<WorkInfo> {
            /**
             * For example, RUNNING with a progress of 0.4 emits 0.4, and SUCCEEDED emits 1.
             */
            override suspend fun emit(value: WorkInfo) {
                Log.d("govno", value.state.name)
                // A missing "progress" value reads as 0. Every state other than RUNNING, ENQUEUED
                // and BLOCKED, including FAILED and CANCELLED, reports 1.
                val float = when (value.state) {
                    WorkInfo.State.RUNNING -> value.progress.getFloat("progress", 0f)
                    WorkInfo.State.ENQUEUED -> 0f
                    WorkInfo.State.BLOCKED -> 0f
                    else -> 1f
                }
                collector.emit(float)
            }
        }
    }

    suspend fun startWork(path: String, urls: List<String>): LoadResult {

        val data = Data.Builder()
            .put("path", path)
            .put("urls", urls.toTypedArray())
            .build()

        val workRequest = OneTimeWorkRequestBuilder<BackgroundLoaderWorker>()
            .setInputData(data)
            .build()

        // Recorded before enqueueing so getProgress can find the request while this call is still
        // waiting.
        workIds[path] = workRequest.id

        // The path is the unique work name; with APPEND_OR_REPLACE a new request is chained after
        // unfinished work of that name, or replaces a chain that failed or was cancelled.
        val bool = workManager.enqueueUniqueWork(
            path,
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            workRequest
        ).result.await()

        // Any non-null operation result counts as Success; an exception from the future leaves
        // this method as an exception instead of becoming a Failure.
        return if (bool != null) {
            LoadResult.Success
        } else {
            LoadResult.Failure(RuntimeException("Some error occurred"))
        }
    }

    private suspend fun <T> ListenableFuture<T>.await(): T {
        // Fast path
        if (isDone) {
            // get does not block here because the future is already done; dropping the
            // ExecutionException wrapper lets callers see the original error.
            try {
                return get()
            } catch (e: ExecutionException) {
                throw e.cause ?: e
            }
        }

        // DirectExecutor runs the resumer on whichever thread completes the future.
        return suspendCancellableCoroutine<T> { cont ->
            addListener(ListenableFutureResumer<T>(cont, this), DirectExecutor.INSTANCE)
        }
    }

    private class ListenableFutureResumer<T>(
        private val cont: CancellableContinuation<T>,
        private val future: ListenableFuture<T>
    ) : Runnable {
        override fun run() {
            try {
                val result = future.get()
                cont.resume(result)
            } catch (t: Throwable) {
                val cause = t.cause ?: t
                // A cancelled future cancels the continuation; any other failure resumes it with
                // the unwrapped cause.
                if (t is CancellationException) {
                    cont.cancel(cause)
                } else {
                    cont.resumeWithException(cause)
                }
            }
        }
    }
}
