/*
 * Gives the game level fragment its injection context. The first onAttach wraps the host context
 * through FragmentComponentManager, then inject runs once: it casts the fragment's component to
 * MillionaireLevelFragmentInjector and passes the fragment as MillionaireLevelFragment. The
 * wrapper and the injected flag are the shared state. getContext returns the wrapper, and layout
 * inflation goes through FragmentComponentManager too.
 */
package com.jalnenex.games.games_millionaire.presentation.level;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import com.jalnenex.idioms.games_common.presentation.level.GameLevelFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class MillionaireLevelFragmentBase extends GameLevelFragment {
  private ContextWrapper componentContextWrapper;

  private boolean injected = false;

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The inflater is rebuilt from the one super returns, passed through FragmentComponentManager.createContextWrapper together with this
    // fragment.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A repeat attach passes only if the stored wrapper's activity is the same one; a different
    // activity fails the check with this message, because the wrapper and the injection are made
    // once.
    Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
  }

  @Override
  public Context getContext() {
    // Null until onAttach has built the wrapper.
    return componentContextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
  }

  private void initComponentContext() {
    if (componentContextWrapper == null) {
      componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MillionaireLevelFragmentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment(
          (MillionaireLevelFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
