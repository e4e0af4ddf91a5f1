package com.jalnenex.games.games_millionaire.presentation.level;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import a9.c_2;
import a9.d_2;
import a9.e_2;
import com.jalnenex.idioms.games_common.presentation.level.GameLevelFragment;
import dagger.hilt.android.internal.managers.f_2;

/**
 * Sets up a per-fragment context wrapper the first time the fragment attaches, and performs
 * injection at most once.
 */
public abstract class MillionaireLevelFragmentBase extends GameLevelFragment {
  private ContextWrapper componentContextWrapper;

  private boolean injected = false;

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The inflater is rebuilt from the one super returns, passed through f_2.c together with this
    // fragment.
    return LayoutInflater.from(f_2.c(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The check holds only if no wrapper exists yet or the existing wrapper resolves to this same
    // activity. The message states that retained fragments are not allowed.
    d_2.c(componentContextWrapper == null || f_2.e(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
  }

  @Override
  public Context getContext() {
    // Returns null until initComponentContext has run from onAttach. It never falls back to
    // super.getContext().
    return componentContextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both onAttach overloads can run for one attach. The null check in initComponentContext
    // ensures the wrapper is built and inject() runs only once.
    initComponentContext();
  }

  private void initComponentContext() {
    if (componentContextWrapper == null) {
      // This must use super.getContext(): this.getContext() returns the wrapper itself, which is
      // still null at this point.
      componentContextWrapper = f_2.b(super.getContext(), this);
      inject();
    }
  }

  @Override
  protected void inject() {
    // The flag also makes a direct extra call to inject() a no-op.
    if (!injected) {
      injected = true;
      ((MillionaireLevelFragmentInjector) ((c_2) e_2.a(this)).d()).injectFragment(
          (MillionaireLevelFragment) e_2.a(this));
    }
  }
}
