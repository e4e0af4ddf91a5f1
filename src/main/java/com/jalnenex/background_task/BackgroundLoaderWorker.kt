/*
 * Runs one background load under WorkManager. It reads a path and a URL array from the input data
 * and calls the injected BackgroundLoader's loadFiles on the IO dispatcher. While that runs, it
 * copies the loader's progress for the path into WorkManager progress. The worker's result follows
 * the LoadResult that loadFiles returns.
 */
package com.jalnenex.background_task

import android.content.Context
import androidx.hilt.Assisted
import androidx.hilt.work.WorkerInject
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import loader.BackgroundLoader
import model.LoadResult

class BackgroundLoaderWorker @WorkerInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val manager: BackgroundLoader
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {

        // These keys must match the ones startWork in BackgroundLoaderWrapper writes; if the path
        // or the URL array is missing, the work fails without loading anything.
        val path = inputData.getString("path") ?: return Result.failure()
        val urls = inputData.getStringArray("urls") ?: return Result.failure()

        return withContext(Dispatchers.IO) {

            // Forward the loader's progress to WorkManager while the work runs
            launch {
                manager.getProgress(path)
                    .buffer()
                    .collect {
                        setProgress(
                            Data.Builder()
                                .put(
                                    "progress",
                                    it.value
                                )
                                .build()
                        )
                    }
            }

            // The progress collector is a child of this scope, so it runs at the same time as this
            // call.
            when (manager.loadFiles(path, urls.toList())) {
                LoadResult.Success -> Result.success()
                is LoadResult.Failure -> Result.failure()
            }
        }
    }

    companion object
}
