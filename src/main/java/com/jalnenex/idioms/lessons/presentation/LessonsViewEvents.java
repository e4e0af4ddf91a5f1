/*
 * Callbacks for a lesson being selected and for the lessons changing, with the final test item
 * passed along.
 */
package com.jalnenex.idioms.lessons.presentation;

import app.courses.model.FinalTestItem;
import app.courses.model.LessonItem;

public interface LessonsViewEvents {
  void onLessonSelected(LessonItem item);

  void onLessonsChanged(FinalTestItem finalTest);
}
