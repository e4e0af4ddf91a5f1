/*
 * Inflates or wraps a course tab view, a LinearLayout holding a title and a badge text, and
 * exposes both as typed fields. Both inflate methods end in bind, the only caller of the private
 * constructor.
 */
package com.jalnenex.idioms.courses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalnenex.idioms.R;

/**
 * View binding of layout/view_course_tab.
 */
public final class CourseTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView badge;

  private CourseTabBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView badge) {
    this.rootView = rootView;
    this.title = title;
    this.badge = badge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseTabBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets parent supply layout params; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.view_course_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in a fixed order; the first missing one is named in the exception.
   */
  @NonNull
  public static CourseTabBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out to the throw with id set to its id. title is checked first, so it
    // is the one named when both are missing.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new CourseTabBinding((LinearLayout) rootView, title, badge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
