/*
 * Binds one goal_item row: a FrameLayout root with a LinearLayout container and two TextViews.
 * inflate builds the row unattached, adds it to parent only when attachToParent is true, then
 * calls bind, which resolves the three children with findViewById in order and throws
 * NullPointerException carrying the first missing one's resource name. The binding holds only
 * those final references.
 */
package com.jalnenex.idioms.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.jalnenex.idioms.R;

/**
 * View binding of layout/goal_item.
 */
public final class GoalItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout goalItemContainer;

  @NonNull
  public final TextView tvGoalItemTitle;

  @NonNull
  public final TextView tvGoalItemCount;

  private GoalItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout goalItemContainer, @NonNull TextView tvGoalItemTitle, @NonNull TextView tvGoalItemCount) {
    this.rootView = rootView;
    this.goalItemContainer = goalItemContainer;
    this.tvGoalItemTitle = tvGoalItemTitle;
    this.tvGoalItemCount = tvGoalItemCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the list as parent with attachToParent false gives the row layout params built by that
   * parent while leaving the adding to the caller; parent must be non-null whenever attachToParent
   * is true.
   */
  @NonNull
  public static GoalItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.goal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalItemBinding bind(@NonNull View rootView) {
    // findViewById checks rootView itself and then its subtree, and the result is cast to the
    // declared type, so a view of another class under this id throws ClassCastException instead.
    LinearLayout goalItemContainer = rootView.findViewById(R.id.goal_item_container);
    if (goalItemContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.goal_item_container));
    }
    TextView tvGoalItemTitle = rootView.findViewById(R.id.tv_goal_item_title);
    if (tvGoalItemTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_goal_item_title));
    }
    TextView tvGoalItemCount = rootView.findViewById(R.id.tv_goal_item_count);
    if (tvGoalItemCount == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_goal_item_count));
    }
    // rootView must be a FrameLayout, the type getRoot returns.
    return new GoalItemBinding((FrameLayout) rootView, goalItemContainer, tvGoalItemTitle, tvGoalItemCount);
  }
}
