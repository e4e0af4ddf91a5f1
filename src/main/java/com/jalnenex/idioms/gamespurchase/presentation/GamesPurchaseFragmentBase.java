/*
 * Gives the games purchase fragment its own Hilt fragment component, injects it once on first
 * attach and sends default ViewModel creation through Hilt. Either onAttach overload calls
 * injectIfNecessary, which wraps the context and then calls inject. inject reaches
 * generatedComponent, whose manager is created lazily under componentLock, and injects the
 * fragment as a GamesPurchaseFragment.
 */
package com.jalnenex.idioms.gamespurchase.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalnenex.idioms.common.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hilt base of {@link GamesPurchaseFragment}: owns the fragment component, wraps the context and injects on first attach.
 */
public abstract class GamesPurchaseFragmentBase extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Volatile so the unlocked null check in getComponentManager never observes a partly constructed
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * One-shot guard for inject, independent of componentContext.
   */
  private boolean injected = false;

  private ContextWrapper componentContext;

  GamesPurchaseFragmentBase() {
  }

  GamesPurchaseFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void injectIfNecessary() {
    if (componentContext == null) {
      // Must use super.getContext, because the override below returns this field, which is null
      // until this line runs.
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
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  // Double-checked lazy creation of the component manager.
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Subclass hook, called at most once, inside the locked block of getComponentManager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((GamesPurchaseFragmentComponent) generatedComponent()).injectFragment((GamesPurchaseFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Returns Hilt's fragment factory with the superclass factory as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws when the fragment is attached again to an activity other than the one found in the
    // wrapped context.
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
