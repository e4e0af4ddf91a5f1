/*
 * Binds the onboarding goal page: bind finds a BasenjiLottieAnimationView and a RecyclerView under
 * a LinearLayout root and keeps them in final fields; inflate first inflates the layout,
 * optionally adds it to a parent, then calls bind. Lookups use View.findViewById, which also
 * checks the root view itself, and a missing view throws NullPointerException naming its resource.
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
import com.jalnenex.idioms.common.ui.BasenjiLottieAnimationView;

/**
 * View binding of layout/fragment_onboarding_page_goal.
 */
public final class FragmentOnboardingPageGoalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BasenjiLottieAnimationView lvObPageGoal;

  @NonNull
  public final RecyclerView rvObPageGoal;

  private FragmentOnboardingPageGoalBinding(@NonNull LinearLayout rootView, @NonNull BasenjiLottieAnimationView lvObPageGoal, @NonNull RecyclerView rvObPageGoal) {
    this.rootView = rootView;
    this.lvObPageGoal = lvObPageGoal;
    this.rvObPageGoal = rvObPageGoal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingPageGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingPageGoalBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_page_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingPageGoalBinding bind(@NonNull View rootView) {
    // Checked in order, so when both views are missing only the animation's id is reported.
    BasenjiLottieAnimationView lvObPageGoal = rootView.findViewById(R.id.lv_ob_page_goal);
    if (lvObPageGoal == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.lv_ob_page_goal));
    }
    RecyclerView rvObPageGoal = rootView.findViewById(R.id.rv_ob_page_goal);
    if (rvObPageGoal == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_ob_page_goal));
    }
    // Both children exist here; the cast requires rootView to be a LinearLayout, otherwise
    // ClassCastException.
    return new FragmentOnboardingPageGoalBinding((LinearLayout) rootView, lvObPageGoal, rvObPageGoal);
  }
}
