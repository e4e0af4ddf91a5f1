/*
 * Plain enum naming three kinds of course, with no fields or behavior.
 */
package app.courses.model;

public enum CourseType {
    COURSE,
    JOURNEY,
    COMBO
}
