/*
 * Injects the finish-screen fragment through Hilt on its first attach and hands out a context
 * wrapped for this fragment. Either onAttach overload calls injectIfNecessary. That method builds
 * the wrapped context once and then calls inject, which casts this to GeneratedComponentManager,
 * takes its component and injects the fragment as a MatchLevelFinishFragment.
 */
package com.jalnenex.idioms.games_match.presentation.finish;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.jalnenex.idioms.games_common.presentation.finish.GameFinishFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hilt base of {@link MatchLevelFinishFragment}: wraps the fragment context and injects the fragment on first attach.
 */
public abstract class MatchLevelFinishFragmentBase extends GameFinishFragment {
  private boolean injected = false;

  private ContextWrapper componentContext;

  private void injectIfNecessary() {
    // A non-null componentContext marks that injection has run. super.getContext is used because
    // this class's getContext returns componentContext, which is still null here.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's context with this fragment so views inflated from it can reach the
    // fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MatchLevelFinishFragmentComponent) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment((MatchLevelFinishFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws if a later attach comes from a different activity than the one already wrapped; the
    // first attach passes because componentContext is null.
    dagger.hilt.internal.Preconditions.checkState((componentContext == null) || (FragmentComponentManager.findActivity(componentContext) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNecessary();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNecessary();
  }

  @Override
  public Context getContext() {
    return componentContext;
  }
}
