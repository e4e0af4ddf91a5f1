/*
 * Returns a copy of an idiom item whose picture, idiom speech and example speech values are each
 * rewritten by the given storage path provider.
 */
package com.jalnenex.idioms.courses_common.utils

import com.jalnenex.idioms.common.StoragePaths
import app.courses.model.IdiomItem

fun IdiomItem.createIdiomPresentationModel(
    pathProvider: StoragePaths,
): IdiomItem {
    return copy(
        pictureUrl = pathProvider.speechPath(pictureUrl),
        idiomSpeechUrl = pathProvider.idiomPath(idiomSpeechUrl),
        exampleSpeechUrl = pathProvider.examplePath(exampleSpeechUrl)
    )
}
