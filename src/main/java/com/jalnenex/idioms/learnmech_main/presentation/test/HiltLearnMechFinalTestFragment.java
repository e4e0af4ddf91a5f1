/*
 * Hilt layer that injects LearnMechFinalTestFragment, sitting between it and
 * BaseLearnMechMainFragment. The first onAttach wraps the host context and triggers inject().
 * inject() takes the component from a FragmentComponentManager created lazily under componentLock
 * and hands the fragment to LearnMechFinalTestFragmentInjector. Later calls reuse the same wrapper
 * and component, and getContext(), the layout inflater and the default ViewModel factory all build
 * on them.
 */
package com.jalnenex.idioms.learnmech_main.presentation.test;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalnenex.idioms.learnmech_main.presentation.BaseLearnMechMainFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltLearnMechFinalTestFragment extends BaseLearnMechMainFragment implements
    dagger.hilt.internal.GeneratedComponentManager<Object> {
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private ContextWrapper baseContext;

  private boolean injected = false;

  private void initializeComponentContext() {
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      // Double-checked locking: the lock is taken only while no manager exists, so at most one is
      // created.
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
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Compares the activity behind the stored wrapper with the new one; a mismatch means a
    // reattach to another activity and throws.
    ContextWrapper contextWrapper = baseContext;
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is rebuilt over a Hilt wrapper of its context that is tied to this fragment.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected void inject() {
    if (!injected) {
      // Set before the inject call, so inject() runs the component injection at most once.
      injected = true;
      ((LearnMechFinalTestFragmentInjector) d()).inject(((LearnMechFinalTestFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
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
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
  }

  @Override
  public Context getContext() {
    return baseContext;
  }
}
