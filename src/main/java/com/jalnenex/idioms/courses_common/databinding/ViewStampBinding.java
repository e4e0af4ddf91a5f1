/*
 * Binds the view_stamp layout: two image views and a percent text under a FrameLayout root.
 * inflate builds the tree, bind finds the three children by id below the root and hands them to
 * the private constructor, and the public fields keep those references for callers. bind either
 * returns a binding with every child set or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.jalnenex.idioms.courses_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalnenex.idioms.R;

/**
 * View binding of layout/view_stamp.
 */
public final class ViewStampBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivStamp;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final ImageView ivFlyingStamp;

  private ViewStampBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivStamp, @NonNull TextView tvPercent, @NonNull ImageView ivFlyingStamp) {
    this.rootView = rootView;
    this.ivStamp = ivStamp;
    this.tvPercent = tvPercent;
    this.ivFlyingStamp = ivFlyingStamp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStampBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root rather than the parent; the root
    // is attached by hand afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_stamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in a fixed order; the first missing one is named in the exception.
   */
  @NonNull
  public static ViewStampBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivStamp, tvPercent, ivFlyingStamp in that sequence; if ivStamp is absent, the
    // message names ivStamp even when the others are absent too.
    missingId: {
      id = R.id.ivStamp;
      ImageView ivStamp = ViewBindings.findChildViewById(rootView, id);
      if (ivStamp == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.ivFlyingStamp;
      ImageView ivFlyingStamp = ViewBindings.findChildViewById(rootView, id);
      if (ivFlyingStamp == null) {
        break missingId;
      }

      // The cast needs the root of view_stamp to be a FrameLayout, or it throws
      // ClassCastException.
      return new ViewStampBinding((FrameLayout) rootView, ivStamp, tvPercent, ivFlyingStamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
