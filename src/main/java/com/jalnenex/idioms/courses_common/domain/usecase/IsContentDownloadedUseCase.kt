/*
 * Checks whether picture, idiom speech and example speech files are all cached, each kind in its
 * own storage folder, and returns true when at least one is missing.
 */
package com.jalnenex.idioms.courses_common.domain.usecase

import loader.ContentLoader
import com.jalnenex.idioms.common.StoragePaths
import com.jalnenex.idioms.common.domain.usecase.UseCase
import javax.inject.Inject

/**
 * Returns true when any of the given assets is not downloaded yet.
 */
class IsContentDownloadedUseCase @Inject constructor(
    private val contentLoader: ContentLoader,
    private val pathProvider: StoragePaths
) :
    UseCase<IsContentDownloadedUseCase.Params, Boolean>() {

    /**
     * all on an empty list is true, so empty url lists count as downloaded; with all three lists
     * empty, the result is false.
     */
    override suspend fun execute(params: Params): Boolean {
        val imagesDownloaded =
            params.idiomPictureUrls.all { contentLoader.isDownloaded(pathProvider.idiomsDir, it) }
        val speechDownloaded =
            params.idiomSpeechUrls.all { contentLoader.isDownloaded(pathProvider.idiomDir, it) }
        val exampleSpeechDownloaded =
            params.idiomExampleSpeechUrls.all { contentLoader.isDownloaded(pathProvider.exampleDir, it) }
        // Example: if every picture and speech file is cached but one example speech url is not,
        // exampleSpeechDownloaded is false and the method returns true.
        return !(imagesDownloaded && speechDownloaded && exampleSpeechDownloaded)
    }

    data class Params(
        val idiomSpeechUrls: List<String>,
        val idiomExampleSpeechUrls: List<String>,
        val idiomPictureUrls: List<String>
    )
}

/** True when the file of url is already in the folder at path. */
private fun ContentLoader.isDownloaded(path: String, url: String) = isCached(path, url)

/**
 * Pictures are checked in idiomsDir, while idiom speech is checked in the separate idiomDir;
 * swapping them would look in the wrong folder.
 */
private val StoragePaths.idiomsDir: String get() = getIdiomsDir()
private val StoragePaths.idiomDir: String get() = getIdiomDir()
private val StoragePaths.exampleDir: String get() = getExampleDir()
