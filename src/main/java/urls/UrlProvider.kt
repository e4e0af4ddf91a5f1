package urls

import android.app.Application
import android.content.Context
import com.jalnenex.idioms.R
import javax.inject.Inject

/**
 * Base URL of the content server (courses, journeys, media files). It comes from a setting that
 * points at this machine: the system property "idioms.server.url" when set, else the string
 * resource server_base_url (default http://127.0.0.1:8765/). The debug flag chooses nothing here:
 * both builds use the one server.
 */
class UrlProvider @Inject constructor(application: Application) {

    val baseUrl: String = serverUrl(application)

    fun getBaseUrl(debug: Boolean): String = baseUrl

    fun getUrl(debug: Boolean): String = baseUrl

    companion object {
        const val PROPERTY = "idioms.server.url"

        /** The configured server base URL, always ending with "/". */
        fun serverUrl(context: Context): String {
            val url = System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() }
                ?: context.getString(R.string.server_base_url)
            return if (url.endsWith("/")) url else "$url/"
        }
    }
}
