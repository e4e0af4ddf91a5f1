package loader

/**
 * Downloads one file into a folder; CoroutineContentLoader implements it. A file is stored under
 * the folder path followed by the URL's last path segment.
 */
interface ContentLoader {
    suspend fun loadFile(url: String, storagePath: String)

    fun isCached(path: String, url: String): Boolean
}
