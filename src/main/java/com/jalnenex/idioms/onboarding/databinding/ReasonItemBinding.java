/*
 * Binds one reason_item row: a LinearLayout root with an ImageView, a TextView and a second
 * ImageView. inflate builds the row without attaching, adds it to parent only on request and
 * passes the root to bind, which looks up the three children in order and throws
 * NullPointerException naming the first missing resource. Nothing is stored beyond the final view
 * references.
 */
package com.jalnenex.idioms.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.jalnenex.idioms.R;

/**
 * View binding of layout/reason_item.
 */
public final class ReasonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivObPageReasonsItem;

  @NonNull
  public final TextView tvObPageReasonsItem;

  @NonNull
  public final ImageView ivObPageReasonsItemCheck;

  /**
   * Parameters keep field declaration order, not alphabetical; the two ImageViews share a type, so
   * swapping them in the call in bind would compile and bind the wrong images.
   */
  private ReasonItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivObPageReasonsItem, @NonNull TextView tvObPageReasonsItem, @NonNull ImageView ivObPageReasonsItemCheck) {
    this.rootView = rootView;
    this.ivObPageReasonsItem = ivObPageReasonsItem;
    this.tvObPageReasonsItem = tvObPageReasonsItem;
    this.ivObPageReasonsItemCheck = ivObPageReasonsItemCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReasonItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns this row's root; attaching manually afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.reason_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReasonItemBinding bind(@NonNull View rootView) {
    ImageView ivObPageReasonsItem = rootView.findViewById(R.id.iv_ob_page_reasons_item);
    if (ivObPageReasonsItem == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_ob_page_reasons_item));
    }
    TextView tvObPageReasonsItem = rootView.findViewById(R.id.tv_ob_page_reasons_item);
    if (tvObPageReasonsItem == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_ob_page_reasons_item));
    }
    // Looked up last, so it is named in the error only when the two views before it exist.
    ImageView ivObPageReasonsItemCheck = rootView.findViewById(R.id.iv_ob_page_reasons_item_check);
    if (ivObPageReasonsItemCheck == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_ob_page_reasons_item_check));
    }
    // The cast requires a LinearLayout root.
    return new ReasonItemBinding((LinearLayout) rootView, ivObPageReasonsItem, tvObPageReasonsItem, ivObPageReasonsItemCheck);
  }
}
