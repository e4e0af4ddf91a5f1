/*
 * The contract the generated component is cast to, so that the base fragment can inject a
 * CourseFinishFragment.
 */
package com.jalnenex.idioms.course_finish.presentation;

public interface CourseFinishInjector {
    void inject(CourseFinishFragment fragment);
}
