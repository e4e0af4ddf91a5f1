/*
 * Binds the three star ImageViews of lesson_rating. The layout has no root view of its own, so
 * inflate puts the stars into the caller's parent and binds against it. The binding's root is
 * therefore that host view.
 */
package com.jalnenex.idioms.lesson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalnenex.idioms.R;

/**
 * View binding of layout/lesson_rating.
 */
public final class LessonRatingBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever host was passed to bind; no cast is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  private LessonRatingBinding(@NonNull View rootView, @NonNull ImageView star1, @NonNull ImageView star2, @NonNull ImageView star3) {
    this.rootView = rootView;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout's root is a merge tag, so its children are added to parent.
   */
  @NonNull
  public static LessonRatingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The explicit check throws a clear NullPointerException naming parent, since Java callers can
    // ignore the @NonNull annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, which a merge layout requires, so there is no
    // attachToParent choice here.
    inflater.inflate(R.layout.lesson_rating, parent);
    // The stars are searched among parent's children, so bind also works on any host that already
    // contains them.
    return bind(parent);
  }

  /**
   * Children are looked up in a fixed order; the first missing one is named in the exception.
   */
  @NonNull
  public static LessonRatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.star1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      return new LessonRatingBinding(rootView, star1, star2, star3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
