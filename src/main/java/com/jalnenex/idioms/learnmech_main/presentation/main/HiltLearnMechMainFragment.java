/*
 * Hilt layer between BaseLearnMechMainFragment and LearnMechMainFragment that injects the fragment
 * when it first attaches. initializeComponentContext wraps the host context once and calls
 * inject(). inject() fetches the component from a lazily created, lock-guarded
 * FragmentComponentManager and casts it to LearnMechMainFragmentInjector. The wrapped context also
 * backs getContext() and the layout inflater, and ViewModels default to Hilt's factory layered
 * over the inherited one.
 */
package com.jalnenex.idioms.learnmech_main.presentation.main;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalnenex.idioms.learnmech_main.presentation.BaseLearnMechMainFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltLearnMechMainFragment extends BaseLearnMechMainFragment implements
    dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Written once inside the lock; volatile lets the unlocked first null check see a complete
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private ContextWrapper baseContext;

  private boolean injected = false;

  private void initializeComponentContext() {
    // baseContext doubles as the attached-once marker: null means neither wrapping nor injection
    // has happened yet.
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
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = baseContext;
    // A fragment reattached to a new activity fails here, because the stored wrapper resolves to
    // the old activity.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((LearnMechMainFragmentInjector) d()).inject(((LearnMechMainFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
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
    // Null before the first attach, since baseContext is only set in initializeComponentContext.
    return baseContext;
  }
}
