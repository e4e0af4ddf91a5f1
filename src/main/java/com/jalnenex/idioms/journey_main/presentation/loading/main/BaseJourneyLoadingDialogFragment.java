/*
 * Hooks JourneyLoadingDialogFragment into Hilt injection on top of ContentLoadingDialogFragment.
 * It keeps no component manager of its own: inject reaches the component by casting this instance
 * to GeneratedComponentManager. On first attach the host context is wrapped and injection runs
 * once. getContext and the layout inflater then expose the wrapped context.
 */
package com.jalnenex.idioms.journey_main.presentation.loading.main;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import com.jalnenex.idioms.courses_common.presentation.loading.base.ContentLoadingDialogFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hilt injection base for {@link JourneyLoadingDialogFragment}.
 */
public abstract class BaseJourneyLoadingDialogFragment extends ContentLoadingDialogFragment {
  private boolean injected = false;

  private ContextWrapper contextWrapper;

  private void initHiltContext() {
    // Called from both onAttach overloads; only the first call, while contextWrapper is still
    // null, wraps the context and injects.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(baseInflater, this));
  }

  @Override
  protected void inject() {
    // This instance must implement GeneratedComponentManager and be a
    // JourneyLoadingDialogFragment, and its component must be a
    // JourneyLoadingDialogFragmentComponent; otherwise the casts throw ClassCastException. The
    // flag keeps injection to one run.
    if (!injected) {
      injected = true;
      ((JourneyLoadingDialogFragmentComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((JourneyLoadingDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Reattaching to an activity other than the one the wrapper was built from fails this check.
    Preconditions.checkArgument(wrapper == null
            || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initHiltContext();
  }

  @Override
  public Context getContext() {
    // Null until the first attach.
    return this.contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initHiltContext();
  }
}
