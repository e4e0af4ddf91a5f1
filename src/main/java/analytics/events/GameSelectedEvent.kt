/*
 * Describes a game selection as a UserProfile whose key is always game_selected.
 */
package analytics.events

import com.jalnenex.idioms.games_common.domain.entity.GameItem
import user.profile.UserProfile

data class GameSelectedEvent(
    val game: GameItem,
    val occurence: Int
) : UserProfile() {
    private val eventName = "game_selected"
    /**
     * This map is built once per instance, and occurence becomes its decimal string, so 3 gives
     * "3".
     */
    private val events: Map<String, String> =
        mapOf("game" to game.key, "occurence" to occurence.toString())

    override val key: String
        get() = eventName

    override val attributes: Map<String, String>
        get() = events
}
