/*
 * Returns the fully qualified CoursesViewModel class name as a constant string.
 */
package com.jalnenex.idioms.courses.presentation;

public final class CoursesViewModelClassName {
    public static String className() {
        return "com.jalnenex.idioms.courses.presentation.CoursesViewModel";
    }
}
