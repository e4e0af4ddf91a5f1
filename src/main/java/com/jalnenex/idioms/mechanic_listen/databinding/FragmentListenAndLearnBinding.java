// View binding of res/layout/fragment_listen_and_learn.xml (written as the view binding generator writes it).
package com.jalnenex.idioms.mechanic_listen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.jalnenex.idioms.R;

/**
 * Holds the views of fragment_listen_and_learn found in one pass; every field is final and
 * non-null, set only by the private constructor, so instances come only from inflate or bind.
 */
public final class FragmentListenAndLearnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ImageButton btnPlayExample;

  @NonNull
  public final ImageButton btnPlayMain;

  @NonNull
  public final ImageView ivIdiom;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvIdiom;

  @NonNull
  public final TextView tvMeaning;

  /**
   * Parameters follow the argument order of the return in bind: the root, then the children in
   * alphabetical field order; a new view needs a field, a parameter and a matching argument there.
   */
  private FragmentListenAndLearnBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnNext, @NonNull ImageButton btnPlayExample, @NonNull ImageButton btnPlayMain, @NonNull ImageView ivIdiom, @NonNull TextView tvExample, @NonNull TextView tvIdiom, @NonNull TextView tvMeaning) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPlayExample = btnPlayExample;
    this.btnPlayMain = btnPlayMain;
    this.ivIdiom = ivIdiom;
    this.tvExample = tvExample;
    this.tvIdiom = tvIdiom;
    this.tvMeaning = tvMeaning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListenAndLearnBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root gets no parent-built layout
    // params and the addView branch is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListenAndLearnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's own root,
    // which bind expects, while parent still shapes its layout params; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_listen_and_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListenAndLearnBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first view not found;
    // findChildViewById searches the root's descendants only, never rootView itself.
    missingId: {
      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPlayExample;
      ImageButton btnPlayExample = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayExample == null) {
        break missingId;
      }

      id = R.id.btnPlayMain;
      ImageButton btnPlayMain = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayMain == null) {
        break missingId;
      }

      id = R.id.ivIdiom;
      ImageView ivIdiom = ViewBindings.findChildViewById(rootView, id);
      if (ivIdiom == null) {
        break missingId;
      }

      id = R.id.tvExample;
      TextView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      id = R.id.tvIdiom;
      TextView tvIdiom = ViewBindings.findChildViewById(rootView, id);
      if (tvIdiom == null) {
        break missingId;
      }

      id = R.id.tvMeaning;
      TextView tvMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaning == null) {
        break missingId;
      }

      return new FragmentListenAndLearnBinding((LinearLayout) rootView, btnNext, btnPlayExample, btnPlayMain, ivIdiom, tvExample, tvIdiom, tvMeaning);
    }
    // For example, if btnNext is found but btnPlayExample is not, id still holds
    // R.id.btnPlayExample and the message ends in its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
