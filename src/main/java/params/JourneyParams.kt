package params

import com.jalnenex.idioms.common.navigation.Navigator

/** A journey, by id, and the screen it was opened from (for analytics). */
data class JourneyParams(
    val journeyId: String,
    val source: String,
) : Navigator.NavigationOptions {
    /** The journey id, under the names some screens read. */
    val parentId: String get() = journeyId
    val id: String get() = journeyId
}
