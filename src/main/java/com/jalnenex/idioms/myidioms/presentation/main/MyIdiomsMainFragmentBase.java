/*
 * Gives the fragment a context wrapper tied to its dependency component and injects the concrete
 * MyIdiomsMainFragment the first time it attaches. Both onAttach overloads go through
 * injectIfNeeded, which builds the wrapper from the host context and then calls injectFragment.
 * The injected flag keeps injection to a single run. The component comes from a
 * FragmentComponentManager created lazily under a lock and is cast to
 * MyIdiomsMainFragmentInjector.
 */
package com.jalnenex.idioms.myidioms.presentation.main;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalnenex.idioms.common.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class MyIdiomsMainFragmentBase extends BaseFragment
    implements dagger.hilt.internal.GeneratedComponentManager<Object> {

  // Wrapped context, created on first attach; creating it triggers injection.
  private ContextWrapper baseContext;

  /**
   * Built on first use by getComponentManager; volatile so the unlocked null check sees a fully
   * constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  MyIdiomsMainFragmentBase() {}

  MyIdiomsMainFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * A null baseContext means the fragment has not attached yet; super.getContext() supplies the
   * host context because this class's getContext returns the wrapper, which does not exist yet.
   */
  private void injectIfNeeded() {
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injectFragment();
    }
  }

  /**
   * Inflated views get a context wrapped around the superclass inflater's context, so they use the
   * same component-bound wrapper as the fragment.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(
            super.onGetLayoutInflater(savedInstanceState), this));
  }

  /**
   * Overridable hook that getComponentManager calls at most once per instance.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Returns the wrapper rather than the host context, so it is null until the first onAttach has
   * run.
   */
  @Override
  public Context getContext() {
    return baseContext;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * The flag is set before the injector call, so any reentrant call returns without injecting
   * twice.
   */
  protected void injectFragment() {
    if (!injected) {
      injected = true;
      ((MyIdiomsMainFragmentInjector) generatedComponent()).injectFragment((MyIdiomsMainFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
    // On a repeat attach the existing wrapper must belong to this same activity, or checkState
    // throws; a matching repeat then skips injection because baseContext is already set.
    dagger.hilt.internal.Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
  }

  /**
   * The lock is taken only while the manager is still null; the second check inside it prevents a
   * duplicate manager when two threads race.
   */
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

  /**
   * Wraps the superclass's default factory with DefaultViewModelFactories, so view models
   * requested without an explicit factory are built through the component.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
