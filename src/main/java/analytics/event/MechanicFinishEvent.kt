/*
 * Records a finished mechanic step as a fixed key and an attribute map built once at construction.
 */
package analytics.event

import user.profile.UserProfile

data class MechanicFinishEvent(
    private val stepNumber: Int,
    private val lessonOccurrence: Int,
    private val revisionOccurrence: Int,
    private val idiom: String,
    private val mechType: String,
    private val success: Boolean
) : UserProfile() {
    override val key: String = "mechanic_finished"
    /**
     * Numbers become decimal strings and success becomes "true" or "false", so every attribute
     * value is a String.
     */
    override val attributes: Map<String, String> = mapOf(
        "step_number" to stepNumber.toString(),
        "lesson_occurrence" to lessonOccurrence.toString(),
        "revision_occurrence" to revisionOccurrence.toString(),
        "idiom" to idiom,
        "mechanic_type" to mechType,
        "success" to if (success) "true" else "false"
    )
}
