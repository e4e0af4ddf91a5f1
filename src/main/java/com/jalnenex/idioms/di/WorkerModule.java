/*
 * Registers the background loader worker's factory in the string-keyed map of worker factories, so
 * that the worker gets its BackgroundLoader from Dagger.
 */
package com.jalnenex.idioms.di;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import com.jalnenex.background_task.BackgroundLoaderWorkerFactoryFactory;

import java.util.Map;

import javax.inject.Provider;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.Multibinds;
import dagger.multibindings.StringKey;

import loader.BackgroundLoader;

/**
 * The worker factories that HiltWorkerFactory picks by worker class name (WorkManager builds the
 * workers through it, see IdiomsApplication.getWorkManagerConfiguration).
 */
@Module
public abstract class WorkerModule {
  @Multibinds
  abstract Map<String, WorkerAssistedFactory<? extends ListenableWorker>> workerFactories();

  /**
   * The key must match the worker's fully qualified class name exactly. Moving or renaming the
   * worker class without updating this string leaves the lookup unmatched.
   */
  @Provides
  @IntoMap
  @StringKey("com.jalnenex.background_task.BackgroundLoaderWorker")
  static WorkerAssistedFactory<? extends ListenableWorker> backgroundLoaderWorker(
      Provider<BackgroundLoader> backgroundLoaderProvider) {
    // A Provider is passed instead of a BackgroundLoader, so a loader is requested only when the
    // factory asks for one, not when the map is built.
    return BackgroundLoaderWorkerFactoryFactory.create(backgroundLoaderProvider);
  }
}
