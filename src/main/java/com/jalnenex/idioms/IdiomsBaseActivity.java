/*
 * Declares the activity-retained Dagger subcomponent. Its module list installs Hilt's lifecycle
 * wrapper, the view-model key set below, and the builder modules that make IdiomsBaseFragment and
 * IdiomsBaseViewModel its children. Hilt's view-model factory checks a view model's class name
 * against this key set and then creates it from the map in IdiomsBaseViewModel. Each string
 * contributed here must therefore match that map's @StringKey exactly, package included.
 */
package com.jalnenex.idioms;

import com.jalnenex.idioms.courses.presentation.CoursesViewModelKeyProvider;
import com.jalnenex.idioms.games.main.presentation.GamesMainViewModelKey;
import com.jalnenex.idioms.games_common.presentation.popup.PopupViewModelKeyProvider;
import com.jalnenex.idioms.games_common.presentation.popup.UnlockPopupViewModelKeyProvider;
import com.jalnenex.idioms.gamespurchase.presentation.GamePurchaseViewModelKey;
import com.jalnenex.idioms.journey_main.presentation.JourneyViewModelKeyProvider;
import com.jalnenex.idioms.journeycommon.presentation.JourneyUnlockViewModelKeyProvider;
import com.jalnenex.idioms.learnmech_main.presentation.BaseLearnMechViewModelKeyProvider;
import com.jalnenex.idioms.learnmechcommon.presentation.LessonProgressViewModelKeyProvider;
import com.jalnenex.idioms.learnmechcommon.presentation.PagerControllerViewModelKeyProvider;
import com.jalnenex.idioms.learnmechcommon.presentation.VolumeControllerViewModelKeyProvider;
import com.jalnenex.idioms.learnmechcommon.presentation.endsession.EndSessionPopupViewModelKey;
import com.jalnenex.idioms.learnmechcommon.presentation.volumealert.VolumeLevelAlertPopupViewModelKey;
import com.jalnenex.idioms.lessons.presentation.popup.LockedLessonPopupViewModelKey;
import com.jalnenex.idioms.mechanics_common.presentation.MechanicsProgressViewModelKeyProvider;
import com.jalnenex.idioms.myidioms.presentation.favorite.FavoriteIdiomsViewModelKeyProvider;
import com.jalnenex.idioms.myidioms.presentation.main.MyIdiomsMainViewModelProvider;
import com.jalnenex.idioms.myidioms.presentation.modal.InfoBottomSheetViewModelProvider;
import com.jalnenex.idioms.onboarding.presentation.OnboardingViewModelProvider;
import com.jalnenex.idioms.presentation.nointernetpopup.NoInternetViewModelKey;
import com.jalnenex.idioms.presentation.offer.SpecialOfferViewModelKey;
import com.jalnenex.idioms.presentation.splash.SplashViewModelKey;
import com.jalnenex.idioms.rate.presentation.ReviewDialogViewModelKey;
import com.jalnenex.purchase.presentation.PurchaseViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.internal.GeneratedComponent;
import dagger.multibindings.IntoSet;

/**
 * Aggregating type with no members of its own; it only combines the listed interfaces.
 * It is the activity-retained component (child of AppComponent): it builds the activity component
 * (IdiomsBaseFragment) and the view-model component (IdiomsBaseViewModel), and holds the keys of
 * the Hilt view models.
 */
@ActivityRetainedScoped
@Subcomponent(modules = {
    HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
    IdiomsBaseActivity.ViewModelKeysModule.class,
    IdiomsBaseFragment.BuilderModule.class,
    IdiomsBaseViewModel.BuilderModule.class
})
public abstract class IdiomsBaseActivity implements ActivityRetainedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {

  // Adds nothing to ActivityRetainedComponentBuilder; Dagger implements it, and the module below
  // binds it.
  @Subcomponent.Builder
  public interface Builder extends ActivityRetainedComponentBuilder {
  }

  /** Installed in AppComponent: declares this component and binds its builder. */
  @Module(subcomponents = IdiomsBaseActivity.class)
  public interface BuilderModule {
    /**
     * Lets any code asking for ActivityRetainedComponentBuilder, such as Hilt's builder entry
     * point that IdiomsBaseComponent implements, receive this component's builder without naming
     * this class.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(Builder builder);
  }

  /**
   * The class names of the view models built by the Hilt view-model factory (each key class gives
   * its view model's class name); IdiomsBaseViewModel maps the same names to the view models.
   */
  @Module
  public abstract static class ViewModelKeysModule {
    @Provides @IntoSet @HiltViewModelMap.KeySet
    static String coursesKey() { return CoursesViewModelKeyProvider.key(); }

    /**
     * Key classes expose their names through different accessors (key, getKey, getViewModelKey,
     * viewModelKey, getClassName); only the returned string matters to the set.
     */
    @Provides @IntoSet @HiltViewModelMap.KeySet
    static String gamesMainKey() { return GamesMainViewModelKey.getViewModelKey(); }

    @Provides @IntoSet @HiltViewModelMap.KeySet
    static String popupKey() { return PopupViewModelKeyProvider.key(); }

    @Provides @IntoSet @HiltViewModelMap.KeySet
    static String unlockPopupKey() { return UnlockPopupViewModelKeyProvider.key(); }

    @Provides @IntoSet @HiltViewModelMap.KeySet
    static String gamePurchaseKey() { return GamePurchaseViewModelKey.getKey(); }

    /**
     * JourneyViewModelKeyProvider and JourneyUnlockViewModelKeyProvider live in different packages
     * (journey_main and journeycommon). Each string must carry its own view model's package, as
     * the map keys do.
     */
    @Provides @IntoSet @HiltViewModelMap.KeySet
    static String journeyKey() { return JourneyViewModelKeyProvider.getKey(); }

    @Provides @IntoSet @HiltViewModelMap.KeySet
    static String journeyUnlockKey() { return JourneyUnlockViewModelKeyProvider.viewModelKey(); }

    @Provides @IntoSet @HiltViewModelMap.KeySet
    static String baseLearnMechKey() { return BaseLearnMechViewModelKeyProvider.getClassName(); }

    @Provides @IntoSet @HiltViewModelMap.KeySet
    static String lessonProgressKey() { return LessonProgressViewModelKeyProvider.getClassName(); }

    @Provides @IntoSet @HiltViewModelMap.KeySet
    static String pagerControllerKey() { return PagerControllerViewModelKeyProvider.getClassName(); }

    @Provides @IntoSet @HiltViewModelMap.KeySet
    static String volumeControllerKey() { return VolumeControllerViewModelKeyProvider.getClassName(); }

    /**
     * EndSessionPopupViewModelKey, VolumeLevelAlertPopupViewModelKey and
     * LockedLessonPopupViewModelKey sit in deeper subpackages (endsession, volumealert, popup),
     * and those subpackage names must appear in the returned strings too.
     */
    @Provides @IntoSet @HiltViewModelMap.KeySet
    static String endSessionPopupKey() { return EndSessionPopupViewModelKey.getKey(); }

    @Provides @IntoSet @HiltViewModelMap.KeySet
    static String volumeLevelAlertPopupKey() { return VolumeLevelAlertPopupViewModelKey.getKey(); }

    @Provides @IntoSet @HiltViewModelMap.KeySet
    static String lockedLessonPopupKey() { return LockedLessonPopupViewModelKey.getKey(); }

    @Provides @IntoSet @HiltViewModelMap.KeySet
    static String mechanicsProgressKey() { return MechanicsProgressViewModelKeyProvider.viewModelKey(); }

    /**
     * The key class is FavoriteIdiomsViewModelKeyProvider, but the map entry it must match is
     * keyed by MyFavoriteIdiomsViewModel's full class name, so go by the map, not the provider's
     * name.
     */
    @Provides @IntoSet @HiltViewModelMap.KeySet
    static String myFavoriteIdiomsKey() { return FavoriteIdiomsViewModelKeyProvider.viewModelKey(); }

    /**
     * MyIdiomsMainViewModelProvider serves as a key class here, like the KeyProvider types; its
     * viewModelKey result must equal the MyIdiomsMainViewModel map key.
     */
    @Provides @IntoSet @HiltViewModelMap.KeySet
    static String myIdiomsMainKey() { return MyIdiomsMainViewModelProvider.viewModelKey(); }

    @Provides @IntoSet @HiltViewModelMap.KeySet
    static String infoBottomSheetKey() { return InfoBottomSheetViewModelProvider.viewModelKey(); }

    @Provides @IntoSet @HiltViewModelMap.KeySet
    static String onboardingKey() { return OnboardingViewModelProvider.viewModelKey(); }

    @Provides @IntoSet @HiltViewModelMap.KeySet
    static String noInternetKey() { return NoInternetViewModelKey.key(); }

    @Provides @IntoSet @HiltViewModelMap.KeySet
    static String specialOfferKey() { return SpecialOfferViewModelKey.key(); }

    @Provides @IntoSet @HiltViewModelMap.KeySet
    static String splashKey() { return SplashViewModelKey.key(); }

    @Provides @IntoSet @HiltViewModelMap.KeySet
    static String reviewDialogKey() { return ReviewDialogViewModelKey.key(); }

    @Provides @IntoSet @HiltViewModelMap.KeySet
    static String purchaseKey() { return PurchaseViewModelKey.getKey(); }

    /** No key class stands in the tree for the course unlock paywall's view model. */
    @Provides @IntoSet @HiltViewModelMap.KeySet
    static String coursesUnlockKey() { return "com.jalnenex.idioms.unlock.presentation.CoursesUnlockViewModel"; }
  }
}
