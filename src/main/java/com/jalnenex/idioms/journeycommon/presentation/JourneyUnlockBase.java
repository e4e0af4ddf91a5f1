/*
 * Supplies Hilt wiring for JourneyUnlockPopup. A lazily built FragmentComponentManager yields the
 * generated component. On the first onAttach the fragment's context is wrapped and the popup is
 * injected through JourneyUnlockInjector. Inflaters and getContext hand out component-wrapped
 * contexts, and the default view-model factory is routed through Hilt. Injection happens once per
 * instance, guarded by a flag, and reattaching to a different activity is rejected.
 */
package com.jalnenex.idioms.journeycommon.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import com.jalnenex.idioms.common.BackNavigationFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class JourneyUnlockBase extends BackNavigationFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Tracks if we've injected the fragment yet.
   */
  private boolean injected = false;

  /**
   * The Fragment context.
   */
  private ContextWrapper componentContext;

  /**
   * The ComponentManager instance.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * The lock.
   */
  private final Object componentLock = new Object();

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(
          super.getContext(), this);
      // Injection runs inside the null check, so it follows creation of the wrapper and happens at
      // most once, even when both onAttach overloads fire.
      injectDialog();
    }
  }

  /**
   * Double-checked locking: the volatile read skips the lock once the manager exists, and the
   * second check inside the lock stops two threads from each creating one.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Overridable hook; componentManager calls it at most once per instance.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectDialog() {
    if (!injected) {
      injected = true;
      ((JourneyUnlockInjector) this.generatedComponent())
          .injectUnlockPopup((JourneyUnlockPopup) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));

    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context!"
            + " Hilt Fragments should not be retained.");
    initComponentContext();
  }

  @Override
  public Context getContext() {
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory with Hilt's fragment factory, so view models obtained through
    // this fragment's default provider go through Hilt.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
