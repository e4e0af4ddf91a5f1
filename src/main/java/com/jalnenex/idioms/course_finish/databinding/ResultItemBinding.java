/*
 * Binds the result item layout, whose root is a merge tag, so its top image, title and subtitle
 * become children of a parent the caller gives. The parent then serves as the binding's root,
 * which is why rootView is a plain View and is never cast.
 */
package com.jalnenex.idioms.course_finish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalnenex.idioms.R;

/**
 * View binding of layout/result_item.
 */
public final class ResultItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  private ResultItemBinding(@NonNull View rootView, @NonNull ImageView imgTop, @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.imgTop = imgTop;
    this.title = title;
    this.subtitle = subtitle;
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
  public static ResultItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails with the message parent on a null parent, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this inflate overload attaches the views to it, which a merge layout
    // requires; bind then looks the views up under parent.
    inflater.inflate(R.layout.result_item, parent);
    return bind(parent);
  }

  /**
   * Children are looked up in a fixed order; the first missing one is named in the exception.
   */
  @NonNull
  public static ResultItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgTop;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // No cast here: rootView is whatever view was passed, which is parent when called from
      // inflate.
      return new ResultItemBinding(rootView, imgTop, title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
