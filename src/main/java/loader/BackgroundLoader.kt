package loader

import kotlinx.coroutines.flow.Flow
import model.LoadResult
import model.Progress

/**
 * Downloads a set of files into a folder and reports its progress; FileDownloadManager
 * implements it.
 */
interface BackgroundLoader {
    fun getProgress(path: String): Flow<Progress>

    suspend fun loadFiles(path: String, files: List<String>): LoadResult
}
