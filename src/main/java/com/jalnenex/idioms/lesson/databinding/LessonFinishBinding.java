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

  @NonNull
  public final TextView title;

  @NonNull
  public final LessonRatingView rating;

  @NonNull
  public final RecyclerView idiomsList;

  @NonNull
  public final MaterialButton buttonHome;

  @NonNull
  public final MaterialButton buttonNext;

  private LessonFinishBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title, @NonNull LessonRatingView rating, @NonNull RecyclerView idiomsList, @NonNull MaterialButton buttonHome, @NonNull MaterialButton buttonNext) {
    this.rootView = rootView;
    this.title = title;
    this.rating = rating;
    this.idiomsList = idiomsList;
    this.buttonHome = buttonHome;
    this.buttonNext = buttonNext;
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
    int id;
    missingId: {
      id = R.id.lessonFinishTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.lessonFinishRating;
      LessonRatingView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.lessonFinishIdioms;
      RecyclerView idiomsList = ViewBindings.findChildViewById(rootView, id);
      if (idiomsList == null) {
        break missingId;
      }

      id = R.id.lessonFinishHome;
      MaterialButton buttonHome = ViewBindings.findChildViewById(rootView, id);
      if (buttonHome == null) {
        break missingId;
      }

      id = R.id.lessonFinishNext;
      MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      return new LessonFinishBinding((ConstraintLayout) rootView, title, rating, idiomsList, buttonHome, buttonNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
