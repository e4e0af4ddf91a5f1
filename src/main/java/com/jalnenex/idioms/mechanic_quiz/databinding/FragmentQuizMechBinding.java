// View binding of res/layout/fragment_quiz_mech.xml (written as the view binding generator writes it).
package com.jalnenex.idioms.mechanic_quiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;
import com.jalnenex.idioms.R;

/**
 * Binding for fragment_quiz_mech: ten required children under a LinearLayout root, resolved once
 * in bind and kept in final public fields.
 */
public final class FragmentQuizMechBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The answer rows come in three parts each, a container, an answer text and an index text, named
   * Top, Middle and Bottom; bind requires all nine besides tvIdiom.
   */
  @NonNull
  public final LinearLayout llAnswerBottom;

  @NonNull
  public final LinearLayout llAnswerMiddle;

  @NonNull
  public final LinearLayout llAnswerTop;

  @NonNull
  public final MaterialTextView tvAnswerBottom;

  @NonNull
  public final MaterialTextView tvAnswerMiddle;

  @NonNull
  public final MaterialTextView tvAnswerTop;

  /**
   * The only child typed as a plain TextView; the answer and index texts are MaterialTextViews.
   */
  @NonNull
  public final TextView tvIdiom;

  @NonNull
  public final MaterialTextView tvIndexBottom;

  @NonNull
  public final MaterialTextView tvIndexMiddle;

  @NonNull
  public final MaterialTextView tvIndexTop;

  /**
   * Parameters run in alphabetical field order, so Bottom comes before Middle and Top; three share
   * LinearLayout and six share MaterialTextView, so a swapped argument at the call in bind still
   * compiles and binds the wrong view.
   */
  private FragmentQuizMechBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAnswerBottom, @NonNull LinearLayout llAnswerMiddle, @NonNull LinearLayout llAnswerTop, @NonNull MaterialTextView tvAnswerBottom, @NonNull MaterialTextView tvAnswerMiddle, @NonNull MaterialTextView tvAnswerTop, @NonNull TextView tvIdiom, @NonNull MaterialTextView tvIndexBottom, @NonNull MaterialTextView tvIndexMiddle, @NonNull MaterialTextView tvIndexTop) {
    this.rootView = rootView;
    this.llAnswerBottom = llAnswerBottom;
    this.llAnswerMiddle = llAnswerMiddle;
    this.llAnswerTop = llAnswerTop;
    this.tvAnswerBottom = tvAnswerBottom;
    this.tvAnswerMiddle = tvAnswerMiddle;
    this.tvAnswerTop = tvAnswerTop;
    this.tvIdiom = tvIdiom;
    this.tvIndexBottom = tvIndexBottom;
    this.tvIndexMiddle = tvIndexMiddle;
    this.tvIndexTop = tvIndexTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizMechBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached binding: null parent and no attach, so the addView branch is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizMechBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root, which bind needs, and uses
    // parent only for layout params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_quiz_mech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizMechBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the break jumps past the return to the throw, with id holding the missing
    // view's id; views found earlier are simply dropped.
    missingId: {
      id = R.id.llAnswerBottom;
      LinearLayout llAnswerBottom = ViewBindings.findChildViewById(rootView, id);
      if (llAnswerBottom == null) {
        break missingId;
      }

      id = R.id.llAnswerMiddle;
      LinearLayout llAnswerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llAnswerMiddle == null) {
        break missingId;
      }

      id = R.id.llAnswerTop;
      LinearLayout llAnswerTop = ViewBindings.findChildViewById(rootView, id);
      if (llAnswerTop == null) {
        break missingId;
      }

      id = R.id.tvAnswerBottom;
      MaterialTextView tvAnswerBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerBottom == null) {
        break missingId;
      }

      id = R.id.tvAnswerMiddle;
      MaterialTextView tvAnswerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerMiddle == null) {
        break missingId;
      }

      id = R.id.tvAnswerTop;
      MaterialTextView tvAnswerTop = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTop == null) {
        break missingId;
      }

      id = R.id.tvIdiom;
      TextView tvIdiom = ViewBindings.findChildViewById(rootView, id);
      if (tvIdiom == null) {
        break missingId;
      }

      id = R.id.tvIndexBottom;
      MaterialTextView tvIndexBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexBottom == null) {
        break missingId;
      }

      id = R.id.tvIndexMiddle;
      MaterialTextView tvIndexMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexMiddle == null) {
        break missingId;
      }

      id = R.id.tvIndexTop;
      MaterialTextView tvIndexTop = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexTop == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; another view type throws
      // ClassCastException.
      return new FragmentQuizMechBinding((LinearLayout) rootView, llAnswerBottom, llAnswerMiddle, llAnswerTop, tvAnswerBottom, tvAnswerMiddle, tvAnswerTop, tvIdiom, tvIndexBottom, tvIndexMiddle, tvIndexTop);
    }
    // Example: if the three rows and their answer texts exist but tvIdiom is absent, id is
    // R.id.tvIdiom and the message names it in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
