package com.jalnenex.idioms.presentation;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Base for MainActivity. Injection is tied to a callback registered at construction rather than to
 * attach.
 */
public abstract class MainActivityBase extends AppCompatActivity
    implements a9.c_2 {

  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Registering in the constructor puts the callback in place before any context arrives.
   */
  MainActivityBase() {
    registerInjectionListener();
  }

  // Injects once a context becomes available.
  private void registerInjectionListener() {
    o(
        new a.b_2() {
      @Override
      public void a(Context context) {
        // May fire more than once. The injected flag limits injection to a single run.
        injectActivity();
      }
    });
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object d() {
    return getComponentManager().d();
  }

  protected void injectActivity() {
    if (!injected) {
      // Set before the call, so a repeated callback does nothing.
      injected = true;
      ((MainActivityInjector) d()).injectActivity((MainActivity) a9.e_2.a(this));
    }
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // The second check under the lock keeps two threads from each creating a manager.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory g() {
    // Passes super's factory as the delegate for view models that are not provided by Hilt.
    return DefaultViewModelFactories.getActivityFactory(this, super.g());
  }
}
