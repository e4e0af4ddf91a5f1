/*
 * Binds the onboarding reasons page, whose only looked-up child is one RecyclerView under a
 * LinearLayout root. inflate builds the layout with attachToRoot false, optionally adds it to
 * parent, then bind checks that the list exists and wraps the root. A missing list throws
 * NullPointerException with its resource name.
 */
package com.jalnenex.idioms.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.jalnenex.idioms.R;

/**
 * View binding of layout/fragment_onboarding_page_reasons.
 */
public final class FragmentOnboardingPageReasonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvObPageReasons;

  private FragmentOnboardingPageReasonsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvObPageReasons) {
    this.rootView = rootView;
    this.rvObPageReasons = rvObPageReasons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingPageReasonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingPageReasonsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's own root view, which bind casts; attaching
    // by hand afterwards gives the same parent link.
    View root = inflater.inflate(R.layout.fragment_onboarding_page_reasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingPageReasonsBinding bind(@NonNull View rootView) {
    RecyclerView rvObPageReasons = rootView.findViewById(R.id.rv_ob_page_reasons);
    if (rvObPageReasons == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_ob_page_reasons));
    }
    // rootView must be a LinearLayout or the cast throws ClassCastException.
    return new FragmentOnboardingPageReasonsBinding((LinearLayout) rootView, rvObPageReasons);
  }
}
