/*
 * Injects the match level fragment through Hilt on its first attach and exposes a context wrapped
 * for this fragment. Either onAttach overload calls injectIfNecessary, which builds
 * componentContext once and then calls inject. inject casts this to GeneratedComponentManager,
 * takes its component and injects the fragment as a MatchLevelFragment.
 */
package com.jalnenex.idioms.games_match.presentation.level;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.jalnenex.idioms.games_common.presentation.level.GameLevelFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hilt base of {@link MatchLevelFragment}: wraps the fragment context and injects the fragment on first attach.
 */
public abstract class MatchLevelFragmentBase extends GameLevelFragment {
  /**
   * Keeps inject one-shot even when it is called outside injectIfNecessary.
   */
  private boolean injected = false;

  private ContextWrapper componentContext;

  private void injectIfNecessary() {
    if (componentContext == null) {
      // super.getContext is needed because getContext below returns this field, which is null
      // before this assignment.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MatchLevelFragmentComponent) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment((MatchLevelFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws on an attach to a different activity once a context has been wrapped.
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
