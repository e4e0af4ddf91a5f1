/*
 * Binds the included_layout toolbar. inflate creates the layout unattached and passes its root to
 * bind, which finds every child before building the binding.
 */
package common;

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

/**
 * View binding of layout/included_layout (the lessons screen's toolbar).
 */
public final class IncludedLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView ivCourse;

  @NonNull
  public final TextView description;

  /**
   * Private: instances come only from bind, after every child lookup succeeded.
   */
  private IncludedLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull ImageView ivCourse, @NonNull TextView description) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.ivCourse = ivCourse;
    this.description = description;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the toolbar is not attached and gets no layout params from a parent; the
    // caller must add getRoot() to a view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the toolbar root itself, which bind needs; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.included_layout, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in a fixed order; the first missing one is named in the exception.
   */
  @NonNull
  public static IncludedLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each break leaves id pointing at the view that was missing.
    missingId: {
      // With backButton present and ivCourse missing, id holds ivCourse's id when the break
      // happens, and only that name appears in the message.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ivCourse;
      ImageView ivCourse = ViewBindings.findChildViewById(rootView, id);
      if (ivCourse == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      return new IncludedLayoutBinding((ConstraintLayout) rootView, backButton, ivCourse, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
