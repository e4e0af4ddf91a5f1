/*
 * Base for a fragment that takes its dependencies from a Hilt component and inflates its views
 * through a component-aware context. The first onAttach wraps the host context in componentContext
 * and then calls inject. inject gets the component from the lazily built FragmentComponentManager,
 * casts this fragment to GameFinishFragment and passes it to GameFinishFragmentInjector.
 * getContext returns that wrapper, so it is null until the fragment is attached. The null check on
 * componentContext and the injected flag together limit injection to one run per instance.
 */
package com.jalnenex.idioms.games_common.presentation.finish;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalnenex.idioms.common.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseGameFragment extends BaseFragment implements GeneratedComponentManager {
  // Created lazily in componentManager()
  private volatile FragmentComponentManager componentManager;

  // This is the context we provide to base Fragment methods that ask for a Context
  private ContextWrapper componentContext;

  /**
   * Guards the one-time creation in componentManager().
   */
  private final Object componentLock = new Object();

  /**
   * Set before injecting, so any later call to inject returns early.
   */
  private boolean injected = false;

  /**
   * Package-private constructors, so only classes in this package can extend this base.
   */
  BaseGameFragment() {}

  BaseGameFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  // Inflates views with the component context
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Passes the base default factory to Hilt's fragment factory, which returns the factory this
   * fragment uses for its view models.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /** Returns the component manager, creating it on first use. */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking: the volatile field lets later calls skip the lock, and the inner
      // check stops two threads from both creating a manager.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates a new component manager. Override for a custom component manager. */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained fragment must not be attached to a different activity
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    // When the same activity attaches again, componentContext is already set and this call does
    // nothing.
    initComponentContext();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
  }

  @Override
  public Context getContext() {
    return componentContext;
  }

  private void initComponentContext() {
    if (componentContext == null) {
      // Uses super.getContext() because the overridden getContext still returns the null wrapper
      // at this point.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((GameFinishFragmentInjector) generatedComponent()).inject((GameFinishFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
