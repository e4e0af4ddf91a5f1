/*
 * Contract for filling a list item view from one Lesson subtype.
 */
package com.jalnenex.idioms.lessons.presentation.list;

import app.courses.model.Lesson;

public interface ListItemBinder<T extends Lesson> {
    void bind(T exercise);
}
