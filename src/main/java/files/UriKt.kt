/*
 * Turns a Uri with the file scheme into a java.io.File and throws IllegalArgumentException for any
 * other scheme or a null path.
 */
package files

import android.content.ContentResolver
import android.net.Uri
import java.io.File

fun Uri.toFile(): File =
    when {
        scheme != ContentResolver.SCHEME_FILE ->
            throw IllegalArgumentException("Uri lacks 'file' scheme: $this")
        path == null ->
            throw IllegalArgumentException("Uri path is null: $this")
        else -> File(path)
    }
