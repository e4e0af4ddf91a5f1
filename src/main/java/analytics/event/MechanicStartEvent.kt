/*
 * Records a started mechanic step under a fixed key, with an attribute map matching the finish
 * event's fields except the success flag, all converted to strings once at construction.
 */
package analytics.event

import user.profile.UserProfile

data class MechanicStartEvent(
    private val stepNumber: Int,
    private val lessonOccurrence: Int,
    private val revisionOccurrence: Int,
    private val idiom: String,
    private val mechType: String
) : UserProfile() {
    override val key: String = "mechanic_started"
    override val attributes: Map<String, String> = mapOf(
        "step_number" to stepNumber.toString(),
        "lesson_occurrence" to lessonOccurrence.toString(),
        "revision_occurrence" to revisionOccurrence.toString(),
        "idiom" to idiom,
        "mechanic_type" to mechType
    )
}
