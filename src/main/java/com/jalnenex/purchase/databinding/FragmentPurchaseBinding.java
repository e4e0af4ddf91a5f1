/*
 * Binds fragment_purchase: a FrameLayout root holding a Lottie animation view and a title text.
 * inflate creates the layout unattached and passes its root to bind, which resolves both children
 * or throws.
 */
package com.jalnenex.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalnenex.idioms.common.ui.BasenjiLottieAnimationView;
import com.jalnenex.idioms.R;

/**
 * View binding of layout/fragment_purchase.
 */
public final class FragmentPurchaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BasenjiLottieAnimationView lvPurchase;

  @NonNull
  public final TextView titleView;

  private FragmentPurchaseBinding(@NonNull FrameLayout rootView, @NonNull BasenjiLottieAnimationView lvPurchase, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.lvPurchase = lvPurchase;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root, not the parent, lets bind look for the children in the right
    // view.
    View root = inflater.inflate(R.layout.fragment_purchase, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the animation view, then the title. When one is missing, the labeled break skips the
   * constructor and the exception names that id; for example, a missing title alone gives a name
   * ending in id/title_view.
   */
  @NonNull
  public static FragmentPurchaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lv_purchase;
      BasenjiLottieAnimationView lvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (lvPurchase == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new FragmentPurchaseBinding((FrameLayout) rootView, lvPurchase, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
