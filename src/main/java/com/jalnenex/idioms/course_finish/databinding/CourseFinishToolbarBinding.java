/*
 * Inflates or wraps the course finish toolbar layout and exposes its back button, course image and
 * title as typed fields. The inflate methods delegate to bind, the only path to the private
 * constructor, so every field is set once an instance exists.
 */
package com.jalnenex.idioms.course_finish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalnenex.idioms.R;

/**
 * View binding of layout/course_finish_toolbar.
 */
public final class CourseFinishToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView ivCourse;

  @NonNull
  public final TextView title;

  private CourseFinishToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull ImageView ivCourse, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.ivCourse = ivCourse;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseFinishToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseFinishToolbarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, so parent only supplies layout params; addView
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.course_finish_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in a fixed order; the first missing one is named in the exception.
   */
  @NonNull
  public static CourseFinishToolbarBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out to the throw with id set to its id. Since backButton is looked up
    // first, it is the one named when several views are missing.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ivCourse;
      ImageView ivCourse = ViewBindings.findChildViewById(rootView, id);
      if (ivCourse == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new CourseFinishToolbarBinding((ConstraintLayout) rootView, backButton, ivCourse, title);
    }
    // The message carries the full name, of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
