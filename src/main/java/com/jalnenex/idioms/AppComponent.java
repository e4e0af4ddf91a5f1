package com.jalnenex.idioms;

import android.content.Context;

import com.jalnenex.idioms.di.AssistedFactoryModule;
import com.jalnenex.idioms.di.DatabaseModule;
import com.jalnenex.idioms.di.NetworkModule;
import com.jalnenex.idioms.di.PreferencesModule;
import com.jalnenex.idioms.di.ServiceModule;
import com.jalnenex.idioms.di.UseCaseModule;
import com.jalnenex.idioms.di.WorkerModule;
import com.jalnenex.idioms.learnmech_main.di.LessonEngineAssistedFactoryModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Singleton;

/**
 * The application component that BaseIdiomsApplication builds (DaggerAppComponent): the singleton
 * component IdiomsBaseComponent, with its modules. Its child is the activity-retained component
 * (IdiomsBaseActivity).
 */
@Singleton
@Component(modules = {
    ApplicationContextModule.class,
    AppComponent.ContextModule.class,
    DatabaseModule.class,
    NetworkModule.class,
    com.jalnenex.network.di.NetworkModule.class,
    PreferencesModule.class,
    ServiceModule.class,
    UseCaseModule.class,
    WorkerModule.class,
    AssistedFactoryModule.class,
    LessonEngineAssistedFactoryModule.class,
    IdiomsBaseActivity.BuilderModule.class
})
public abstract class AppComponent extends IdiomsBaseComponent {

  /** The modules ask for a plain Context: it is the application context. */
  @Module
  public interface ContextModule {
    @Binds
    Context bindContext(@ApplicationContext Context context);
  }
}
