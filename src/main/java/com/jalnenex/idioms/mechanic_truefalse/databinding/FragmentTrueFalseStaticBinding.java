// View binding of res/layout/fragment_true_false_static.xml (written as the view binding generator writes it).
package com.jalnenex.idioms.mechanic_truefalse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.jalnenex.idioms.R;

/**
 * Binding for fragment_true_false_static: eight required children under a LinearLayout root, kept
 * in final public fields set once by bind.
 */
public final class FragmentTrueFalseStaticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MaterialTextView, as is btnTrue, so callers reach them through TextView and View
   * methods, not Button's.
   */
  @NonNull
  public final MaterialTextView btnFalse;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialTextView btnTrue;

  /**
   * Found by findChildViewById, which skips rootView itself, so this is always a LinearLayout
   * nested below the root, never the root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView feedbackText;

  @NonNull
  public final ImageView ivIdiom;

  @NonNull
  public final TextView meaningText;

  @NonNull
  public final TextView variantText;

  /**
   * Parameters follow alphabetical field order; btnFalse and btnTrue share a type, as do the three
   * TextViews, so swapping them in the call in bind would compile unnoticed.
   */
  private FragmentTrueFalseStaticBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView btnFalse, @NonNull MaterialButton btnNext, @NonNull MaterialTextView btnTrue, @NonNull LinearLayout container, @NonNull TextView feedbackText, @NonNull ImageView ivIdiom, @NonNull TextView meaningText, @NonNull TextView variantText) {
    this.rootView = rootView;
    this.btnFalse = btnFalse;
    this.btnNext = btnNext;
    this.btnTrue = btnTrue;
    this.container = container;
    this.feedbackText = feedbackText;
    this.ivIdiom = ivIdiom;
    this.meaningText = meaningText;
    this.variantText = variantText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrueFalseStaticBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached binding with no parent, so nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrueFalseStaticBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root, not parent; parent, when given,
    // only builds its layout params, and attachToParent true needs it non-null.
    View root = inflater.inflate(R.layout.fragment_true_false_static, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrueFalseStaticBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so the break sends the first missing view's id to the
    // message below; lookup order decides which one is named when several are missing.
    missingId: {
      id = R.id.btnFalse;
      MaterialTextView btnFalse = ViewBindings.findChildViewById(rootView, id);
      if (btnFalse == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnTrue;
      MaterialTextView btnTrue = ViewBindings.findChildViewById(rootView, id);
      if (btnTrue == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.feedbackText;
      TextView feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.ivIdiom;
      ImageView ivIdiom = ViewBindings.findChildViewById(rootView, id);
      if (ivIdiom == null) {
        break missingId;
      }

      id = R.id.meaningText;
      TextView meaningText = ViewBindings.findChildViewById(rootView, id);
      if (meaningText == null) {
        break missingId;
      }

      id = R.id.variantText;
      TextView variantText = ViewBindings.findChildViewById(rootView, id);
      if (variantText == null) {
        break missingId;
      }

      // Every child was found; rootView must be a LinearLayout for this cast.
      return new FragmentTrueFalseStaticBinding((LinearLayout) rootView, btnFalse, btnNext, btnTrue, container, feedbackText, ivIdiom, meaningText, variantText);
    }
    // For example, a layout lacking feedbackText but holding the views before it gives a message
    // ending in id/feedbackText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
