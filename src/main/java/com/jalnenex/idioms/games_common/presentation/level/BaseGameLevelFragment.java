/*
 * Base for a fragment that takes its dependencies from a Hilt component and inflates its views
 * through a component-aware context. The first onAttach builds componentContext from the host
 * context and then runs inject. inject fetches the component from the lazily created
 * FragmentComponentManager, casts this fragment to GameLevelFragment and hands it to
 * CommonLevelListener. getContext returns the wrapper, so it is null before attach. The
 * componentContext null check and the injected flag keep injection to a single run per instance.
 */
package com.jalnenex.idioms.games_common.presentation.level;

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

public abstract class BaseGameLevelFragment extends BaseFragment implements GeneratedComponentManager {
  // Created lazily in componentManager()
  private volatile FragmentComponentManager componentManager;

  // This is the context we provide to base Fragment methods that ask for a Context
  private ContextWrapper componentContext;

  /**
   * Lock used only for the one-time creation in componentManager().
   */
  private final Object componentLock = new Object();

  /**
   * Flipped to true before injection starts, so a second inject call returns early.
   */
  private boolean injected = false;

  /**
   * Package-private constructors, so only classes in this package can extend this base.
   */
  BaseGameLevelFragment() {}

  BaseGameLevelFragment(int contentLayoutId) {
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
      // Double-checked locking: the volatile read skips the lock once the manager is set, and the
      // inner check stops two threads from each creating one.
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
    // On a repeat attach to the same activity, componentContext is already set and nothing
    // happens.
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
      // Calls super.getContext() because this class's getContext returns the wrapper, which is
      // still null here.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((CommonLevelListener) generatedComponent()).inject((GameLevelFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
