/*
 * Start, stop and retry events a lesson view can report.
 */
package com.jalnenex.idioms.lessons.presentation.views;

public interface LessonViewCallbacks {
    void onStart();
    void onStop();
    void onRetry();
}
