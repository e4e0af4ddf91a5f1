package com.jalnenex.idioms.myidioms.presentation.modal;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base for InfoBottomSheetDialog. It injects once, on the first attach that finds no wrapped
 * context.
 */
public abstract class InfoBottomSheetBase extends BottomSheetDialogFragment
    implements a9.c_2 {

  // Wrapped context, created on first attach; creating it triggers injection.
  private ContextWrapper baseContext;

  /**
   * Volatile so a thread that skips the lock still sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Both attach overrides call this. Once baseContext is set, later calls do nothing.
   */
  private void injectIfNeeded() {
    if (baseContext == null) {
      // Must use super.s(): the override below returns baseContext, which is null at this point.
      baseContext = FragmentComponentManager.createContextWrapper(super.s(), this);
      injectFragment();
    }
  }

  @Override
  public LayoutInflater E0(Bundle savedInstanceState) {
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(
            super.E0(savedInstanceState), this));
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context s() {
    return baseContext;
  }

  @Override
  public final Object d() {
    return getComponentManager().d();
  }

  protected void injectFragment() {
    if (!injected) {
      // Set before the call, so injection runs at most once per instance.
      injected = true;
      ((InfoBottomSheetInjector) d()).injectDialog((InfoBottomSheetDialog) a9.e_2.a(this));
    }
  }

  @Override
  public void s0(Context context) {
    super.s0(context);
    injectIfNeeded();
  }

  @Override
  public void r0(Activity activity) {
    super.r0(activity);
    ContextWrapper wrappedContext = baseContext;
    // Passes only if nothing is wrapped yet or the wrapped context resolves to this same activity.
    a9.d_2.c(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked under the lock so only one manager is ever stored.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory g() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.g());
  }
}
