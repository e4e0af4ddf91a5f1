/*
 * Owns the application's root dependency component. The manager obtains it from the supplier,
 * which builds DaggerAppComponent with this application as the context module, and
 * generatedComponent returns the manager's instance. onCreate casts that component to
 * IdiomsApplicationInjector to set the application's fields.
 */
package com.jalnenex.idioms;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseIdiomsApplication extends Application implements GeneratedComponentManager<Object> {
  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
          new ComponentSupplier() {
            @Override
            public Object get() {
              return DaggerAppComponent.builder()
                  .applicationContextModule(new ApplicationContextModule(BaseIdiomsApplication.this))
                  .build();
            }
          });

  public final ApplicationComponentManager getComponentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    ((IdiomsApplicationInjector) this.generatedComponent()).injectApplication(
        UnsafeCasts.<IdiomsApplication>unsafeCast(this));
    // Injection comes before super.onCreate, so a subclass onCreate that calls super first finds
    // its fields already set.
    super.onCreate();
  }
}
