/*
 * Inflates or wraps the course finish screen, a ScrollView holding the toolbar, finish text,
 * results block and two buttons. The toolbar and results are included layouts. bind finds each
 * one's root view here and hands it to that layout's own binding, so one call checks the whole
 * tree. Those nested bindings, not views, are exposed as fields.
 */
package com.jalnenex.idioms.course_finish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.jalnenex.idioms.R;

/**
 * View binding of layout/fragment_course_finish.
 */
public final class FragmentCourseFinishBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * A nested binding; its root view is reached through toolbar.getRoot().
   */
  @NonNull
  public final CourseFinishToolbarBinding toolbar;

  @NonNull
  public final TextView finishText;

  @NonNull
  public final CourseFinishResultsBinding results;

  @NonNull
  public final MaterialButton openLessonButton;

  @NonNull
  public final MaterialButton openCoursesButton;

  private FragmentCourseFinishBinding(@NonNull ScrollView rootView, @NonNull CourseFinishToolbarBinding toolbar, @NonNull TextView finishText, @NonNull CourseFinishResultsBinding results, @NonNull MaterialButton openLessonButton, @NonNull MaterialButton openCoursesButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.finishText = finishText;
    this.results = results;
    this.openLessonButton = openLessonButton;
    this.openCoursesButton = openCoursesButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseFinishBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_course_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in a fixed order; the first missing one is named in the exception.
   */
  @NonNull
  public static FragmentCourseFinishBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      // Found as a plain View; CourseFinishToolbarBinding.bind casts it to ConstraintLayout.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The nested bind throws its own exception naming a missing toolbar child, before finishText
      // or any later id is checked.
      CourseFinishToolbarBinding toolbar = CourseFinishToolbarBinding.bind(toolbarView);

      id = R.id.finishText;
      TextView finishText = ViewBindings.findChildViewById(rootView, id);
      if (finishText == null) {
        break missingId;
      }

      id = R.id.results;
      View resultsView = ViewBindings.findChildViewById(rootView, id);
      if (resultsView == null) {
        break missingId;
      }
      // Likewise, a missing view inside results, such as percent, is reported from
      // CourseFinishResultsBinding.bind.
      CourseFinishResultsBinding results = CourseFinishResultsBinding.bind(resultsView);

      id = R.id.openLessonButton;
      MaterialButton openLessonButton = ViewBindings.findChildViewById(rootView, id);
      if (openLessonButton == null) {
        break missingId;
      }

      id = R.id.openCoursesButton;
      MaterialButton openCoursesButton = ViewBindings.findChildViewById(rootView, id);
      if (openCoursesButton == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new FragmentCourseFinishBinding((ScrollView) rootView, toolbar, finishText, results, openLessonButton, openCoursesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
