package assets

import android.content.Context

/**
 * Reads bundled files from the app's assets folder.
 */
open class AssetLoader(private val context: Context) {

    /** The whole asset at path (relative to assets/) as UTF-8 text; throws when it is missing. */
    fun readAsset(path: String): String =
        context.assets.open(path).bufferedReader().use { it.readText() }
}
