/*
 * Describes an idiom screen being shown as the key idiom_screen_shown plus a string map of its
 * number, lesson occurrence and idiom text.
 */
package analytics.event

import user.profile.UserProfile

data class IdiomScreenShowEvent(
    private val idiomNumber: Int,
    private val lessonOccurrence: Int,
    private val idiom: String
) : UserProfile() {
    override val key: String = "idiom_screen_shown"
    override val attributes: Map<String, String> = mapOf(
        "idiom_number" to idiomNumber.toString(),
        "lesson_occurrence" to lessonOccurrence.toString(),
        "idiom" to idiom
    )
}
