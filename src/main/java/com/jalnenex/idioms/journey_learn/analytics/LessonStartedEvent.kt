/*
 * Holds the event name and string attributes for a started lesson, in the form UserProfile-based
 * analytics logging reads.
 */
package com.jalnenex.idioms.journey_learn.analytics

import user.profile.UserProfile

class LessonStartedEvent(
    level: Int,
    category: String,
    occurrence: Int,
    source: String,
    myIdiomsCount: Int
) : UserProfile() {

    private val eventName = "lesson_started"
    /**
     * Fixed at construction; each Int becomes its decimal string, so myIdiomsCount 12 becomes
     * "12".
     */
    private val params = mapOf(
        "level" to level.toString(),
        "category" to category,
        "occurrence" to occurrence.toString(),
        "source" to source,
        "my_idioms_count" to myIdiomsCount.toString()
    )

    override val key: String get() = eventName

    override val attributes: Map<String, String> get() = params
}
