package com.jalnenex.idioms.courses_common.domain.usecase

import loader.ContentLoader
import com.jalnenex.idioms.common.StoragePaths
import com.jalnenex.idioms.common.domain.usecase.UseCase

/**
 * Returns true when any of the given assets is not downloaded yet.
 */
class IsContentDownloadedUseCase(
    private val contentLoader: ContentLoader,
    private val pathProvider: StoragePaths
) :
    UseCase<IsContentDownloadedUseCase.Params, Boolean>() {

    override suspend fun execute(params: Params): Boolean {
        // all() is true for an empty list, so an empty list counts as downloaded. If all three
        // lists are empty, the result is false.
        val imagesDownloaded =
            params.idiomPictureUrls.all { contentLoader.isDownloaded(pathProvider.idiomsDir, it) }
        val speechDownloaded =
            params.idiomSpeechUrls.all { contentLoader.isDownloaded(pathProvider.idiomDir, it) }
        val exampleSpeechDownloaded =
            params.idiomExampleSpeechUrls.all { contentLoader.isDownloaded(pathProvider.exampleDir, it) }
        // All three lists are always checked. Within each list, all() stops at the first URL that
        // is not downloaded.
        return !(imagesDownloaded && speechDownloaded && exampleSpeechDownloaded)
    }

    data class Params(
        val idiomSpeechUrls: List<String>,
        val idiomExampleSpeechUrls: List<String>,
        val idiomPictureUrls: List<String>
    )
}
