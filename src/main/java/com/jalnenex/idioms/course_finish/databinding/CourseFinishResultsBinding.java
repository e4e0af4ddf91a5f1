/*
 * Inflates or wraps the course finish results layout and gives typed access to its seven child
 * views: a Lottie stamp with its border and image, the percent text and three ResultItemView rows.
 * Both inflate methods end in bind, the only caller of the private constructor, so an instance
 * exists only when every child was found.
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
import com.jalnenex.idioms.common.ui.BasenjiLottieAnimationView;
import com.jalnenex.idioms.course_finish.presentation.views.ResultItemView;

/**
 * View binding of layout/course_finish_results.
 */
public final class CourseFinishResultsBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the passed view to it; getRoot returns this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view under this id must be a BasenjiLottieAnimationView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final BasenjiLottieAnimationView stamp;

  @NonNull
  public final View stampBorder;

  @NonNull
  public final ImageView ivCourseFinishStamp;

  @NonNull
  public final TextView percent;

  @NonNull
  public final ResultItemView mistakesItem;

  @NonNull
  public final ResultItemView learnedItem;

  @NonNull
  public final ResultItemView starsItem;

  private CourseFinishResultsBinding(@NonNull ConstraintLayout rootView, @NonNull BasenjiLottieAnimationView stamp, @NonNull View stampBorder, @NonNull ImageView ivCourseFinishStamp, @NonNull TextView percent, @NonNull ResultItemView mistakesItem, @NonNull ResultItemView learnedItem, @NonNull ResultItemView starsItem) {
    this.rootView = rootView;
    this.stamp = stamp;
    this.stampBorder = stampBorder;
    this.ivCourseFinishStamp = ivCourseFinishStamp;
    this.percent = percent;
    this.mistakesItem = mistakesItem;
    this.learnedItem = learnedItem;
    this.starsItem = starsItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseFinishResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseFinishResultsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets parent supply layout params while addView does the attaching;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.course_finish_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in a fixed order; the first missing one is named in the exception.
   */
  @NonNull
  public static CourseFinishResultsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still holding the
    // missing view's id; reaching the return means all seven views were found.
    missingId: {
      id = R.id.stamp;
      BasenjiLottieAnimationView stamp = ViewBindings.findChildViewById(rootView, id);
      if (stamp == null) {
        break missingId;
      }

      id = R.id.stampBorder;
      View stampBorder = ViewBindings.findChildViewById(rootView, id);
      if (stampBorder == null) {
        break missingId;
      }

      id = R.id.ivCourseFinishStamp;
      ImageView ivCourseFinishStamp = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseFinishStamp == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.mistakesItem;
      ResultItemView mistakesItem = ViewBindings.findChildViewById(rootView, id);
      if (mistakesItem == null) {
        break missingId;
      }

      id = R.id.learnedItem;
      ResultItemView learnedItem = ViewBindings.findChildViewById(rootView, id);
      if (learnedItem == null) {
        break missingId;
      }

      id = R.id.starsItem;
      ResultItemView starsItem = ViewBindings.findChildViewById(rootView, id);
      if (starsItem == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CourseFinishResultsBinding((ConstraintLayout) rootView, stamp, stampBorder, ivCourseFinishStamp, percent, mistakesItem, learnedItem, starsItem);
    }
    // getResourceName gives the full name of the form package:id/entry, for example one ending in
    // id/percent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
