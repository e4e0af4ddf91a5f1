package com.jalnenex.idioms;

import com.jalnenex.idioms.di.PresentationModule;
import com.jalnenex.idioms.presentation.MainActivityInjector;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Aggregating type with no members of its own; it only combines the listed interfaces.
 * It is the activity component (child of IdiomsBaseActivity): it injects MainActivity, gives the
 * view-model factory, and builds the fragment component (IdiomsInjectableScreen).
 */
@ActivityScoped
@Subcomponent(modules = {
    HiltWrapper_ActivityModule.class,
    HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
    PresentationModule.class,
    IdiomsInjectableScreen.BuilderModule.class
})
public abstract class IdiomsBaseFragment implements MainActivityInjector, ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    GeneratedComponent {

  @Subcomponent.Builder
  public interface Builder extends ActivityComponentBuilder {
  }

  /** Installed in IdiomsBaseActivity: declares this component and binds its builder. */
  @Module(subcomponents = IdiomsBaseFragment.class)
  public interface BuilderModule {
    @Binds
    ActivityComponentBuilder bind(Builder builder);
  }
}
