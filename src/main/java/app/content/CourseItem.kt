/*
 * Course items: EnabledItem always passes enabled as true, while ToggleableItem takes it from its
 * caller.
 */
package app.content

sealed class CourseItem private constructor(val id: String, val enabled: Boolean) {

    class EnabledItem(id: String) : CourseItem(id, true)

    class ToggleableItem(id: String, enabled: Boolean) : CourseItem(id, enabled)
}
