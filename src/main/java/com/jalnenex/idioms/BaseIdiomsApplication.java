package com.jalnenex.idioms;

import android.app.Application;

import a9.c_2;
import a9.e_2;

public abstract class BaseIdiomsApplication extends Application implements c_2 {
  /**
   * The component is built inside get(), with this application as the context module, not at field
   * initialisation.
   */
  private final dagger.hilt.android.internal.managers.d_2 componentManager =
      new dagger.hilt.android.internal.managers.d_2(
          new dagger.hilt.android.internal.managers.e_2() {
            @Override
            public Object get() {
              return DaggerAppComponent.builder()
                  .applicationContextModule(new dagger.hilt.android.internal.modules.a_2(BaseIdiomsApplication.this))
                  .build();
            }
          });

  public final dagger.hilt.android.internal.managers.d_2 getComponentManager() {
    return componentManager;
  }

  @Override
  public final Object d() {
    return getComponentManager().d();
  }

  @Override
  public void onCreate() {
    ((IdiomsApplicationInjector) this.d()).injectApplication(((IdiomsApplication) e_2.a(this)));
    super.onCreate();
  }
}
