/*
 * Unlock-tap event whose only param is the course name.
 */
package app.analytics2

class CourseUnlockTappedEvent(courseName: String) : CourseEvent() {
    override val eventName = "course_unlock_tapped"
    override val params = mapOf("course_name" to courseName)
}
