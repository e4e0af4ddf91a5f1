/*
 * Copies each file listed directly under an asset directory into a target directory, working on
 * the IO dispatcher. safeCopyFromAssets wraps the copy so that any exception is logged instead of
 * thrown.
 */
package com.jalnenex.idioms.common.utils

import android.content.Context
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun Context.copyFilesFromAsset(assetDir: String, targetDir: String) {
    val assetManager = assets ?: return
    val files = assetManager.list(assetDir)
    coroutineScope {
        withContext(Dispatchers.IO) {
            files?.forEach {
                val file = File("$targetDir/$it")
                Timber.d("copy $file")
                // Creates the destination folder and any missing parents before the file is opened
                // for writing.
                file.parent?.let { parent -> File(parent).mkdirs() }

                try {
                    assetManager.open("$assetDir/$it").use { input ->
                        BufferedOutputStream(FileOutputStream(file)).use { out ->
                            input.copyTo(out, 1024)
                        }
                    }
                } catch (e: FileNotFoundException) {
                    // A missing asset is logged and skipped so the remaining files still copy;
                    // other IO errors propagate to the caller.
                    Timber.d("can't copy $it")
                    Timber.e(e)
                }
            }
        }
    }
}

suspend fun Context.safeCopyFromAssets(assetDir: String, targetDir: String) {
    try {
        copyFilesFromAsset(assetDir, targetDir)
    } catch (e: Exception) {
        Timber.e(e)
    }
}
