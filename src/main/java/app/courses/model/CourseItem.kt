/*
 * Immutable course record that holds its lessons as a list; the last-opened time defaults to zero
 * and the premium flag defaults to false.
 */
package app.courses.model

import extensions.emptyString

data class CourseItem(
    val id: String,
    val name: String,
    val description: String,
    val finish: String,
    val lessons: List<LessonItem>,
    val subject: String,
    val state: TestStatus,
    val lastTimeOpen: Long = 0,
    val rate: Int,
    val img:String=String.emptyString(),
    val imgBgColor:String,
    val isPremium:Boolean=false
):Lesson
