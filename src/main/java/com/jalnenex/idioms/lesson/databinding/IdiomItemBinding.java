/*
 * Gives typed access to an idiom row's four views: the idiom text, a ProgressBar, the percent text
 * and the favorite CompoundButton. inflate builds the row from idiom_item and hands its root to
 * bind. bind can also be called on a view inflated elsewhere. Either way, a binding exists only
 * once every child has been found.
 */
package com.jalnenex.idioms.lesson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalnenex.idioms.R;

/**
 * View binding of layout/idiom_item.
 */
public final class IdiomItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView idiom;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView percent;

  @NonNull
  public final CompoundButton favorite;

  /**
   * The constructor is private; bind is its only caller, after the null checks.
   */
  private IdiomItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView idiom, @NonNull ProgressBar progress, @NonNull TextView percent, @NonNull CompoundButton favorite) {
    this.rootView = rootView;
    this.idiom = idiom;
    this.progress = progress;
    this.percent = percent;
    this.favorite = favorite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdiomItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the row comes back detached, and its root's layout params
    // from the layout are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdiomItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.idiom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in a fixed order; the first missing one is named in the exception.
   */
  @NonNull
  public static IdiomItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.idiom;
      TextView idiom = ViewBindings.findChildViewById(rootView, id);
      if (idiom == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.favorite;
      CompoundButton favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new IdiomItemBinding((ConstraintLayout) rootView, idiom, progress, percent, favorite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
