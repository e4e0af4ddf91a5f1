/*
 * Puts the given text on the system clipboard as a plain-text clip labelled "Idiom", replacing the
 * current clip.
 */
package com.jalnenex.idioms.myidioms.domain.usecase

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.jalnenex.idioms.common.domain.usecase.UseCase
import javax.inject.Inject

class CopyIdiomUseCase @Inject constructor(private val context: Context) : UseCase<String, Unit>() {
    override suspend fun execute(params: String) {
        context.getSystemService(ClipboardManager::class.java)
            .setPrimaryClip(ClipData.newPlainText("Idiom", params))
    }
}
