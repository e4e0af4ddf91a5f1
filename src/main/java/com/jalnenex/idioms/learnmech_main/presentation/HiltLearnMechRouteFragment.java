/*
 * Hilt base for LearnMechRouteFragment: on first attach it wraps the host context and has the
 * fragment's lazily built component inject its members. getComponentManager creates one
 * FragmentComponentManager under a lock, and d() and generatedComponent() return its component,
 * which inject() casts to LearnMechRouteFragmentInjector. Inflation and the default ViewModel
 * factory also pass through Hilt, and getContext() returns the wrapped context, so it stays null
 * until onAttach runs.
 */
package com.jalnenex.idioms.learnmech_main.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltLearnMechRouteFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Volatile so the double-checked creation in getComponentManager publishes a fully built manager
   * to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private ContextWrapper baseContext;

  private boolean injected = false;

  HiltLearnMechRouteFragment() {
    super();
  }

  HiltLearnMechRouteFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState){
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private void initializeComponentContext() {
    // Only the first attach wraps the context and injects; a later attach finds baseContext set
    // and does nothing.
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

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

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    return baseContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = baseContext;
    // Throws if a later attach brings an activity other than the one baseContext wraps; a first
    // attach passes because baseContext is still null.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
  }

  protected void inject() {
    // This guard limits injection to one call even if inject() is reached again.
    if (!injected) {
      injected = true;
      ((LearnMechRouteFragmentInjector) d()).inject(((LearnMechRouteFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }

  public final Object d() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public final Object generatedComponent() {
    return d();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the inherited default, so ViewModels can be built from the component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
