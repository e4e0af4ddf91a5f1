/*
 * Hooks JourneyLearnRepeatFragment into Hilt injection. On first attach it wraps the host context,
 * lazily creates a FragmentComponentManager and injects through its
 * JourneyLearnRepeatFragmentComponent. From then on, getContext and the layout inflater expose the
 * wrapped context, and ViewModel lookups use a factory built by DefaultViewModelFactories.
 */
package com.jalnenex.idioms.journey_learn.presentation.repeat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import com.jalnenex.idioms.learnmech_main.presentation.BaseLearnMechMainFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hilt injection base for {@link JourneyLearnRepeatFragment}.
 */
public abstract class BaseJourneyLearnRepeatFragment extends BaseLearnMechMainFragment implements GeneratedComponentManager {
  private boolean injected = false;

  private final Object componentLock = new Object();

  private volatile FragmentComponentManager componentManager;

  private ContextWrapper contextWrapper;

  /**
   * Reached from both onAttach overloads; only the call that finds contextWrapper null builds the
   * wrapper and triggers injection.
   */
  private void initHiltContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater's context here lets layouts inflated for this fragment resolve the
    // component-aware context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(baseInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager componentManager() {
    // The volatile read avoids locking after creation; the check repeated under componentLock
    // ensures a single manager even if two threads race.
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

  protected void inject() {
    // The flag is set before injecting, so a second call is ignored. The casts need a
    // JourneyLearnRepeatFragmentComponent and a JourneyLearnRepeatFragment instance, else
    // ClassCastException.
    if (!injected) {
      injected = true;
      ((JourneyLearnRepeatFragmentComponent) this.generatedComponent()).inject((JourneyLearnRepeatFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Once a wrapper exists, attaching to a different activity than the one it was built from
    // fails this check.
    Preconditions.checkArgument(wrapper == null
            || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initHiltContext();
  }

  @Override
  public Context getContext() {
    // Null before the first attach.
    return this.contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initHiltContext();
  }
}
