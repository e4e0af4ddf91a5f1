package params

/** The course route parameters live in courses_common; this package names the same class. */
typealias LessonParams = com.jalnenex.idioms.courses_common.navigation.LessonParams
