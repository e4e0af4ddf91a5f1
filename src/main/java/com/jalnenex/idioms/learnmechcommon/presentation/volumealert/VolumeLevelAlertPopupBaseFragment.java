/*
 * Hilt base class for the volume-level alert popup fragment. When first attached it wraps the host
 * context, lazily creates the FragmentComponentManager, and injects the VolumeLevelAlertPopup
 * subclass through VolumeLevelAlertPopupInjector. After that, getContext and the layout inflater
 * both expose the wrapped context, and the default view model factory is combined with Hilt's.
 */
package com.jalnenex.idioms.learnmechcommon.presentation.volumealert;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalnenex.idioms.common.BackNavigationFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class VolumeLevelAlertPopupBaseFragment extends BackNavigationFragment implements GeneratedComponentManager<Object> {
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper componentContext;

  private boolean injected = false;

  /**
   * Only the first call does work, because componentContext is never reset. It reads
   * super.getContext() because the overridden getContext would return the still-null wrapper.
   */
  private void injectIfNecessary() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Inflated views receive a context bound to this fragment's component instead of the plain
    // host context.
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The volatile field plus the recheck under componentManagerLock ensure one manager is created
   * even if threads race on first access.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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

  /**
   * Guarded by injected so members are set once. A ClassCastException follows if the component is
   * not a VolumeLevelAlertPopupInjector or this is not a VolumeLevelAlertPopup.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((VolumeLevelAlertPopupInjector) generatedComponent()).injectVolumeLevelAlertPopup((VolumeLevelAlertPopup) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Attaching again to a different activity than the one already wrapped fails this check.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNecessary();
  }

  @Override
  public Context getContext() {
    // Returns null before the first onAttach.
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both onAttach overloads lead here; only the first actually injects.
    injectIfNecessary();
  }
}
