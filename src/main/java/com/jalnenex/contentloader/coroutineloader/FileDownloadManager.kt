/*
 * Loads a path's files through a ContentLoader and publishes progress for each path. loadFiles
 * skips cached files, loads the rest through concurrentMap and turns each finished file into a
 * fraction. updateProgress stores that fraction in progressMap and emits a copy of the whole map
 * on progressFlow, which replays its latest snapshot. getProgress reads one path from those
 * snapshots. Map changes run on the Main dispatcher.
 */
package com.jalnenex.contentloader.coroutineloader

import loader.BackgroundLoader
import loader.ContentLoader
import model.LoadResult
import model.Progress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.flow.withIndex

class FileDownloadManager(
    private val contentLoader: ContentLoader
) : BackgroundLoader {

    private val progressFlow = MutableSharedFlow<Map<String, Progress>>(1)
    private val progressMap = mutableMapOf<String, Progress>()

    override fun getProgress(path: String): Flow<Progress> = progressFlow
        .map {
            // A path that is not in the map reads as 0.
            Progress(it[path]?.value ?: 0f)
        }
        .distinctUntilChanged()
        .transformWhile { progress ->
            val notDone = progress.value < 1f
            emit(progress)
            notDone
        }

    override suspend fun loadFiles(path: String, files: List<String>): LoadResult {
        updateProgress(path, 0f)
        val pathsToLoad = files.filter { s -> !contentLoader.isCached(path, s) }
        if (pathsToLoad.isEmpty()) {
            updateProgress(path, 1f)
            return LoadResult.Success
        }
        var failure: Exception? = null
        try {
            pathsToLoad
                .asFlow()
                .concurrentMap(5000) { file ->
                    try {
                        // A failed download is logged and still counts toward progress, so the
                        // progress ends; the load then reports the failure.
                        contentLoader.loadFile(file, path)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        failure = e
                    }
                    return@concurrentMap file
                }
                .retry(2)
                .withIndex()
                .map { indexedValue -> (indexedValue.index + 1).toFloat() / pathsToLoad.size }
                .onCompletion { removeProgress(path) }
                .collect { p -> updateProgress(path, p) }
        } catch (e: Exception) {
            // Setting 1 before removal lets getProgress collectors end; after removal the path
            // would only read as 0.
            updateProgress(path, 1f)
            removeProgress(path)
            return LoadResult.Failure(e)
        }
        // When several files fail, only the last exception caught is reported.
        return failure?.let { LoadResult.Failure(it) } ?: LoadResult.Success
    }

    private suspend fun removeProgress(path: String) = withContext(Dispatchers.Main) {
        progressMap.remove(path)
        progressFlow.emit(progressMap.toMap())
    }

    private suspend fun updateProgress(path: String, value: Float) = withContext(Dispatchers.Main) {
        progressMap[path] = Progress(value)
        progressFlow.emit(progressMap.toMap())
    }
}
