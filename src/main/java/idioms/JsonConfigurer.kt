/*
 * A reusable Json builder action, passed as builderAction, that makes decoding skip JSON keys that
 * have no matching property instead of failing.
 */
package idioms

import kotlinx.serialization.json.JsonBuilder

class JsonConfigurer : (JsonBuilder) -> Unit {

    override fun invoke(jsonBuilder: JsonBuilder) {
        configure(jsonBuilder)
    }

    private fun configure(jsonBuilder: JsonBuilder) {
        jsonBuilder.apply {
            ignoreUnknownKeys = true
        }
    }

    companion object {

        val DEFAULT = JsonConfigurer()
    }
}
