/*
 * Gives typed access to lesson_finish: a TextView, a LessonRatingView, a RecyclerView and two
 * MaterialButtons under a ConstraintLayout root. inflate produces the root and passes it to bind,
 * which fills the fields. If the layout's ids or view types change, bind's lookups and the field
 * types must change with them.
 */
package com.jalnenex.idioms.lesson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.jalnenex.idioms.R;
import com.jalnenex.idioms.lesson.presentation.views.LessonRatingView;

/**
 * View binding of layout/lesson_finish.
 */
public final class LessonFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The one-letter fields are filled in bind's lookup order: h from lessonFinishTitle, d from
   * lessonFinishRating, e from lessonFinishIdioms, b from lessonFinishHome and c from
   * lessonFinishNext.
   */
  @NonNull
  public final TextView h;

  @NonNull
  public final LessonRatingView d;

  @NonNull
  public final RecyclerView e;

  @NonNull
  public final MaterialButton b;

  @NonNull
  public final MaterialButton c;

  private LessonFinishBinding(@NonNull ConstraintLayout rootView, @NonNull TextView h, @NonNull LessonRatingView d, @NonNull RecyclerView e, @NonNull MaterialButton b, @NonNull MaterialButton c) {
    this.rootView = rootView;
    this.h = h;
    this.d = d;
    this.e = e;
    this.b = b;
    this.c = c;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonFinishBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Here parent only lends layout params; attaching happens afterwards and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.lesson_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in a fixed order; the first missing one is named in the exception.
   */
  @NonNull
  public static LessonFinishBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block, so it keeps its value through the break into the
    // error path.
    int id;
    missingId: {
      id = R.id.lessonFinishTitle;
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.lessonFinishRating;
      LessonRatingView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.lessonFinishIdioms;
      RecyclerView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.lessonFinishHome;
      MaterialButton b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.lessonFinishNext;
      MaterialButton c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout and the view under lessonFinishRating must be a
      // LessonRatingView; otherwise the cast or the assignment fails with ClassCastException.
      return new LessonFinishBinding((ConstraintLayout) rootView, h, d, e, b, c);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
