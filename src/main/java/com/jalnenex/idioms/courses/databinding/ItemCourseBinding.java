/*
 * Binds the item_course layout, one course card with its image, subject, name, lesson count,
 * progress bar, stamp progress view and button. inflate builds the tree and hands its root to
 * bind, which looks up each child by id in a fixed sequence and passes all of them to the private
 * constructor. The public final fields then give callers direct access to each child with no
 * further lookups. Every child is required: if any is absent, no binding is created and bind
 * throws a NullPointerException naming the first id it could not find.
 */
package com.jalnenex.idioms.courses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jalnenex.idioms.R;
import com.jalnenex.idioms.courses_common.presentation.views.StampView;

/**
 * View binding of layout/item_course.
 */
public final class ItemCourseBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it typed as FrameLayout, the type bind casts to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView imageCourse;

  @NonNull
  public final TextView subjectText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView lessonsCount;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final StampView progressView;

  @NonNull
  public final MaterialButton button;

  private ItemCourseBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView card, @NonNull ImageView imageCourse, @NonNull TextView subjectText, @NonNull TextView nameText, @NonNull TextView lessonsCount, @NonNull ProgressBar progressBar, @NonNull StampView progressView, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.card = card;
    this.imageCourse = imageCourse;
    this.subjectText = subjectText;
    this.nameText = nameText;
    this.lessonsCount = lessonsCount;
    this.progressBar = progressBar;
    this.progressView = progressView;
    this.button = button;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's own root instead of the parent,
    // which is what bind must receive; the parent's layout params still apply. The root is then
    // added by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in a fixed order; the first missing one is named in the exception.
   */
  @NonNull
  public static ItemCourseBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break out of the block leaves in it the id that
    // just failed. The code after the block turns that id into a resource name, for example
    // package:id/lessonsCount when the lesson count view is missing, and puts it in the exception
    // message.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.imageCourse;
      ImageView imageCourse = ViewBindings.findChildViewById(rootView, id);
      if (imageCourse == null) {
        break missingId;
      }

      id = R.id.subjectText;
      TextView subjectText = ViewBindings.findChildViewById(rootView, id);
      if (subjectText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.lessonsCount;
      TextView lessonsCount = ViewBindings.findChildViewById(rootView, id);
      if (lessonsCount == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // progressView must be a StampView in the layout; the assignment relies on the found view
      // having that type.
      id = R.id.progressView;
      StampView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast requires the item layout's root to be a FrameLayout; a different root type throws
      // ClassCastException here.
      return new ItemCourseBinding((FrameLayout) rootView, card, imageCourse, subjectText, nameText, lessonsCount, progressBar, progressView, button);
    }
    // Reached only through a break, so id names a child the root does not contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
