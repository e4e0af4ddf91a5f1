// View binding of res/layout/fragment_insert_mech.xml (written as the view binding generator writes it).
package com.jalnenex.idioms.mechanic_insert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalnenex.idioms.R;

/**
 * Gives typed access to fragment_insert_mech: a LinearLayout root, the question TextView, the
 * idiom ImageView and two FrameLayouts, contentContainer and container, all of them required.
 */
public final class FragmentInsertMechBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final ImageView ivIdiom;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final FrameLayout container;

  /**
   * The constructor is private; it is reached only from bind, once all four children have been
   * found.
   */
  private FragmentInsertMechBinding(@NonNull LinearLayout rootView, @NonNull TextView tvQuestion, @NonNull ImageView ivIdiom, @NonNull FrameLayout contentContainer, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.tvQuestion = tvQuestion;
    this.ivIdiom = ivIdiom;
    this.contentContainer = contentContainer;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsertMechBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root comes back detached and its layout params from the
    // layout are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsertMechBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent by hand afterwards, and only when asked, so bind always sees the
    // layout's own root; parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_insert_mech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsertMechBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and stop at the first null; id then still names that child for the
    // message.
    missingId: {
      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.ivIdiom;
      ImageView ivIdiom = ViewBindings.findChildViewById(rootView, id);
      if (ivIdiom == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other root type throws ClassCastException.
      return new FragmentInsertMechBinding((LinearLayout) rootView, tvQuestion, ivIdiom, contentContainer, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported here as a NullPointerException with the resource name, instead of
    // surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
