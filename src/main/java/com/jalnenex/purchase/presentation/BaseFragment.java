/*
 * Gives PurchaseFragment its dependencies and view models through Hilt. The first onAttach wraps
 * the host context, stores the wrapper as baseContext and injects through the lazily built
 * component, cast to PurchaseFragmentInjector. Later attaches keep that wrapper, and the Activity
 * overload also checks that the activity is unchanged.
 */
package com.jalnenex.purchase.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base of PurchaseFragment, the purchase module's BaseFragment, which does what Hilt's generated
 * Hilt_PurchaseFragment does: injects the fragment once, on its first attach, and gives it Hilt's
 * view-model factory, so that {@code by viewModels()} finds PurchaseViewModel.
 */
public abstract class BaseFragment extends com.jalnenex.idioms.common.BaseFragment
    implements dagger.hilt.internal.GeneratedComponentManager<Object> {

  /**
   * Null until the first attach, and it doubles as the sign that injection ran. getContext returns
   * it, so getContext is null before attach.
   */
  private ContextWrapper baseContext;

  /**
   * Volatile so the unlocked read in getComponentManager sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  BaseFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void injectIfNeeded() {
    if (baseContext == null) {
      // Uses super.getContext() because this class's getContext returns baseContext, which is
      // still null here.
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injectFragment();
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Views inflated through this inflater get a context wrapper tied to this fragment, rather
    // than the plain inflater's context.
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(
            super.onGetLayoutInflater(savedInstanceState), this));
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    return baseContext;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected void injectFragment() {
    if (!injected) {
      // Set before injecting, so a re-entrant call cannot inject twice.
      injected = true;
      ((PurchaseFragmentInjector) generatedComponent()).injectPurchaseFragment(
          (PurchaseFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = baseContext;
    // Passes when no wrapper exists yet or the wrapper's activity is this activity; attaching to a
    // different activity throws IllegalStateException.
    dagger.hilt.internal.Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Uses Hilt's factory, with the superclass's default factory passed in as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
