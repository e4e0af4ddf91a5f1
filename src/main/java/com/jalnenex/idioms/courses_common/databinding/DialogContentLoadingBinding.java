/*
 * Binds the dialog_content_loading layout, whose root has no child views bound by id, so the
 * binding holds only that root. inflate builds the tree and passes its root to bind, which wraps
 * it without any child lookups.
 */
package com.jalnenex.idioms.courses_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.jalnenex.idioms.R;

/**
 * View binding of layout/dialog_content_loading.
 */
public final class DialogContentLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DialogContentLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentLoadingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_content_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentLoadingBinding bind(@NonNull View rootView) {
    // Annotations are not checked at runtime, so this rejects a null root explicitly before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a FrameLayout throws ClassCastException.
    return new DialogContentLoadingBinding((FrameLayout) rootView);
  }
}
