// View binding of res/layout/fragment_puzzle_mech.xml (written as the view binding generator writes it).
package com.jalnenex.idioms.mechanic_puzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.jalnenex.idioms.R;

/**
 * Binding for fragment_puzzle_mech: seven required children under a ConstraintLayout root, all
 * resolved once in bind and kept in final public fields.
 */
public final class FragmentPuzzleMechBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot, whose ConstraintLayout return type spares callers a
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCheck;

  /**
   * Typed as plain View, so only View methods are available on it without a cast, and bind accepts
   * any view class under this id.
   */
  @NonNull
  public final View feedback;

  @NonNull
  public final ImageView ivCorrect;

  @NonNull
  public final ImageView ivIdiom;

  @NonNull
  public final TextView tvIdiom;

  /**
   * Flow is a ConstraintLayout helper that is itself a View, so bind finds it by id like the other
   * children.
   */
  @NonNull
  public final Flow variantsBarrier;

  @NonNull
  public final ChipGroup variantsChips;

  private FragmentPuzzleMechBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnCheck, @NonNull View feedback, @NonNull ImageView ivCorrect, @NonNull ImageView ivIdiom, @NonNull TextView tvIdiom, @NonNull Flow variantsBarrier, @NonNull ChipGroup variantsChips) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.feedback = feedback;
    this.ivCorrect = ivCorrect;
    this.ivIdiom = ivIdiom;
    this.tvIdiom = tvIdiom;
    this.variantsBarrier = variantsBarrier;
    this.variantsChips = variantsChips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPuzzleMechBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached binding: null parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPuzzleMechBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as this layout's root rather than parent;
    // adding it by hand afterwards attaches it all the same, and attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_puzzle_mech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPuzzleMechBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null; id keeps that view's id for the
    // message built after the block.
    missingId: {
      id = R.id.btnCheck;
      MaterialButton btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.feedback;
      View feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.ivCorrect;
      ImageView ivCorrect = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrect == null) {
        break missingId;
      }

      id = R.id.ivIdiom;
      ImageView ivIdiom = ViewBindings.findChildViewById(rootView, id);
      if (ivIdiom == null) {
        break missingId;
      }

      id = R.id.tvIdiom;
      TextView tvIdiom = ViewBindings.findChildViewById(rootView, id);
      if (tvIdiom == null) {
        break missingId;
      }

      id = R.id.variantsBarrier;
      Flow variantsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (variantsBarrier == null) {
        break missingId;
      }

      id = R.id.variantsChips;
      ChipGroup variantsChips = ViewBindings.findChildViewById(rootView, id);
      if (variantsChips == null) {
        break missingId;
      }

      // Reached only when all seven children were found; the cast requires rootView to be a
      // ConstraintLayout, otherwise ClassCastException.
      return new FragmentPuzzleMechBinding((ConstraintLayout) rootView, btnCheck, feedback, ivCorrect, ivIdiom, tvIdiom, variantsBarrier, variantsChips);
    }
    // getResourceName gives the package:id/name form, so a missing variantsChips yields a message
    // ending in id/variantsChips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
