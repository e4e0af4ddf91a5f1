/*
 * Lesson record linked to its course by courseId, carrying a star count and an occurrence value.
 */
package app.courses.model

data class LessonItem(
        val id:String,
        val courseId:String,
        val name:String,
        val img:String,
        val starsCount:Int,
        val occurrence: Int,
        val imageBgColor:String
):Lesson
