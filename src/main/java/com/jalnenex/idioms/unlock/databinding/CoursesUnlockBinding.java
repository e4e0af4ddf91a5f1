/*
 * Gives typed access to the close button, subscription list and continue button of courses_unlock.
 * Both inflate overloads inflate the layout unattached and hand its root to bind. bind looks up
 * each child and builds the binding, so it is the single place where views are resolved.
 */
package com.jalnenex.idioms.unlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.jalnenex.idioms.R;

/**
 * View binding of layout/courses_unlock.
 */
public final class CoursesUnlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RecyclerView rvSubscriptions;

  @NonNull
  public final MaterialButton btnContinue;

  /**
   * Private, so every instance comes from bind after all three children were found.
   */
  private CoursesUnlockBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose, @NonNull RecyclerView rvSubscriptions, @NonNull MaterialButton btnContinue) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.rvSubscriptions = rvSubscriptions;
    this.btnContinue = btnContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursesUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to apply to, so they are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursesUnlockBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached: inflating with attach true would return the parent, not this
    // layout's root, and bind would look in the wrong view.
    View root = inflater.inflate(R.layout.courses_unlock, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in a fixed order; the first missing one is named in the exception.
   */
  @NonNull
  public static CoursesUnlockBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.rvSubscriptions;
      RecyclerView rvSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscriptions == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      return new CoursesUnlockBinding((ConstraintLayout) rootView, btnClose, rvSubscriptions, btnContinue);
    }
    // getResourceName gives the package:type/entry form, so a missing continue button is reported
    // with a name ending in id/btnContinue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
