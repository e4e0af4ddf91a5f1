package com.jalnenex.idioms.onboarding.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalnenex.idioms.common.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base for OnboardingFragment. It injects once, on the first attach that finds no wrapped context.
 */
public abstract class OnboardingFragmentBase extends BaseFragment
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
   * Package-private, so only subclasses in this package can construct it.
   */
  OnboardingFragmentBase() {}

  OnboardingFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Both attach overrides call this. The null check makes the second call a no-op.
   */
  private void injectIfNeeded() {
    if (baseContext == null) {
      // super.s() is required because s() here returns baseContext, which is still null. The field
      // is assigned before injection runs.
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
      // Flag set first, so a nested call during injection does nothing.
      injected = true;
      ((OnboardingFragmentInjector) d()).injectFragment((OnboardingFragment) a9.e_2.a(this));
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
    // The condition holds only when nothing is wrapped yet or the wrapped context leads back to
    // this same activity.
    a9.d_2.c(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second check inside the lock keeps two threads from each creating a manager.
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
