/*
 * Binds the onboarding start page: one BasenjiLottieAnimationView under a LinearLayout root. bind
 * finds it with findViewById and throws NullPointerException naming lv_ob_page_start if it is
 * absent; inflate inflates the layout, adds it to parent only when asked, and hands the root to
 * bind.
 */
package com.jalnenex.idioms.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.jalnenex.idioms.R;
import com.jalnenex.idioms.common.ui.BasenjiLottieAnimationView;

/**
 * View binding of layout/fragment_onboarding_page_start.
 */
public final class FragmentOnboardingPageStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findViewById's generic result is cast to this type at assignment, so a view of another class
   * under this id throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final BasenjiLottieAnimationView lvObPageStart;

  private FragmentOnboardingPageStartBinding(@NonNull LinearLayout rootView, @NonNull BasenjiLottieAnimationView lvObPageStart) {
    this.rootView = rootView;
    this.lvObPageStart = lvObPageStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingPageStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingPageStartBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is this layout's root view; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_page_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingPageStartBinding bind(@NonNull View rootView) {
    BasenjiLottieAnimationView lvObPageStart = rootView.findViewById(R.id.lv_ob_page_start);
    if (lvObPageStart == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.lv_ob_page_start));
    }
    return new FragmentOnboardingPageStartBinding((LinearLayout) rootView, lvObPageStart);
  }
}
