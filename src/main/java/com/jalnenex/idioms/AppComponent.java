package com.jalnenex.idioms;

import android.content.Context;

import com.jalnenex.idioms.di.AssistedFactoryModule;
import com.jalnenex.idioms.di.DatabaseModule;
import com.jalnenex.idioms.di.NetworkModule;
import com.jalnenex.idioms.di.PreferencesModule;
import com.jalnenex.idioms.di.ServiceModule;
import com.jalnenex.idioms.di.WorkerModule;
import com.jalnenex.idioms.learnmech_main.di.LessonEngineAssistedFactoryModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * The application component, built by BaseIdiomsApplication as DaggerAppComponent. It has no
 * members of its own; it exists so IdiomsApplicationInjector is among its interfaces, next to the
 * entry point that builds the activity-retained component (IdiomsBaseActivity).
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
    WorkerModule.class,
    AssistedFactoryModule.class,
    LessonEngineAssistedFactoryModule.class,
    IdiomsBaseActivity.BuilderModule.class
})
public abstract class AppComponent implements IdiomsApplicationInjector,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    GeneratedComponent {

  /** The modules ask for a plain Context: it is the application context. */
  @Module
  public interface ContextModule {
    @Binds
    Context bindContext(@ApplicationContext Context context);
  }
}
