package app.courses.model

/**
 * An entry of a course's lesson path: a LessonItem, or the FinalTestItem that ends it.
 */
interface Lesson
