/*
 * Holds the event name and string attributes for a finished lesson, in the form the
 * UserProfile-based analytics logging reads.
 */
package com.jalnenex.idioms.journey_learn.analytics

import user.profile.UserProfile

class LessonCompletedEvent(
    level: Int,
    category: String,
    occurrence: Int,
    source: String,
    avgCompleteRate: Int,
    wrongAnswers: Int
) : UserProfile() {

    private val eventName = "lesson_completed"
    /**
     * Built once at construction, so attributes returns the same map on every read; numbers become
     * decimal strings, so level 3 becomes "3".
     */
    private val params = mapOf(
        "level" to level.toString(),
        "category" to category,
        "occurrence" to occurrence.toString(),
        "source" to source,
        "avg_complete_rate" to avgCompleteRate.toString(),
        "wrong_answers" to wrongAnswers.toString(),
    )

    override val key: String get() = eventName

    override val attributes: Map<String, String> get() = params
}
