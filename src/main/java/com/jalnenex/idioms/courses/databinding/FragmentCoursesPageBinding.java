/*
 * Binds the fragment_courses_page layout by building the view tree, finding its list and
 * empty-text children below the root, and keeping those references in public fields so callers
 * skip repeated lookups. inflate always ends in bind, and bind is the only caller of the private
 * constructor. An instance therefore exists only when both children were found; otherwise bind
 * throws a NullPointerException instead of returning.
 */
package com.jalnenex.idioms.courses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalnenex.idioms.R;

/**
 * View binding of layout/fragment_courses_page.
 */
public final class FragmentCoursesPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerCourses;

  @NonNull
  public final TextView emptyCourses;

  private FragmentCoursesPageBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerCourses, @NonNull TextView emptyCourses) {
    this.rootView = rootView;
    this.recyclerCourses = recyclerCourses;
    this.emptyCourses = emptyCourses;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoursesPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoursesPageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs, while the parent still supplies layout params. Adding the root by hand
    // afterwards attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_courses_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in a fixed order; the first missing one is named in the exception.
   */
  @NonNull
  public static FragmentCoursesPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerCourses;
      RecyclerView recyclerCourses = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCourses == null) {
        break missingId;
      }

      id = R.id.emptyCourses;
      TextView emptyCourses = ViewBindings.findChildViewById(rootView, id);
      if (emptyCourses == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentCoursesPageBinding((FrameLayout) rootView, recyclerCourses, emptyCourses);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
