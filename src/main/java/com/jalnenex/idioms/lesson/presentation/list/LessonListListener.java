/*
 * Callback for a click on an idiom item; longClick tells the receiver which kind of click it was.
 */
package com.jalnenex.idioms.lesson.presentation.list;

import app.courses.model.IdiomItem;

public interface LessonListListener {
  void onItemClicked(IdiomItem idiom, boolean longClick);
}
