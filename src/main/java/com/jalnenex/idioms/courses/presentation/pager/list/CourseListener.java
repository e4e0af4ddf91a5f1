/*
 * Single-method callback that hands an implementer a clicked CourseItem.
 */
package com.jalnenex.idioms.courses.presentation.pager.list;

import app.courses.model.CourseItem;

public interface CourseListener {
    void onCourseClick(CourseItem courseItem);
}
