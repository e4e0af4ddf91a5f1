/*
 * Declares the view-model subcomponent and the string-keyed map that Hilt's view-model factory
 * draws on. Each @Binds entry exposes one concrete view model as ViewModel under its fully
 * qualified class name. Hilt builds one such component per view model it creates, so anything
 * @ViewModelScoped is shared only inside that one view model's graph. Keys are plain strings, so
 * the compiler does not check them against the classes; a renamed or moved view model keeps its
 * old key until it is edited here.
 */
package com.jalnenex.idioms;

import androidx.lifecycle.ViewModel;

import com.jalnenex.idioms.courses.presentation.CoursesViewModel;
import com.jalnenex.idioms.games.main.presentation.GamesMainViewModel;
import com.jalnenex.idioms.games_common.presentation.popup.PopupViewModel;
import com.jalnenex.idioms.games_common.presentation.popup.UnlockPopupViewModel;
import com.jalnenex.idioms.gamespurchase.presentation.GamePurchaseViewModel;
import com.jalnenex.idioms.journey_main.presentation.JourneyViewModel;
import com.jalnenex.idioms.journeycommon.presentation.JourneyUnlockViewModel;
import com.jalnenex.idioms.learnmech_main.presentation.BaseLearnMechViewModel;
import com.jalnenex.idioms.learnmechcommon.presentation.LessonProgressViewModel;
import com.jalnenex.idioms.learnmechcommon.presentation.PagerControllerViewModel;
import com.jalnenex.idioms.learnmechcommon.presentation.VolumeControllerViewModel;
import com.jalnenex.idioms.learnmechcommon.presentation.endsession.EndSessionPopupViewModel;
import com.jalnenex.idioms.learnmechcommon.presentation.volumealert.VolumeLevelAlertPopupViewModel;
import com.jalnenex.idioms.lessons.presentation.popup.LockedLessonPopupViewModel;
import com.jalnenex.idioms.mechanics_common.presentation.MechanicsProgressViewModel;
import com.jalnenex.idioms.myidioms.presentation.favorite.MyFavoriteIdiomsViewModel;
import com.jalnenex.idioms.myidioms.presentation.main.MyIdiomsMainViewModel;
import com.jalnenex.idioms.myidioms.presentation.modal.InfoBottomSheetViewModel;
import com.jalnenex.idioms.onboarding.presentation.OnboardingViewModel;
import com.jalnenex.idioms.presentation.nointernetpopup.NoInternetViewModel;
import com.jalnenex.idioms.presentation.offer.SpecialOfferViewModel;
import com.jalnenex.idioms.presentation.splash.SplashViewModel;
import com.jalnenex.idioms.rate.presentation.ReviewDialogViewModel;
import com.jalnenex.idioms.unlock.presentation.CoursesUnlockViewModel;
import com.jalnenex.purchase.presentation.PurchaseViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.internal.GeneratedComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Aggregating type with no members of its own; it only combines the listed interfaces.
 * It is the view-model component (child of IdiomsBaseActivity), with the Hilt view-model map keyed
 * by the view models' class names (the names IdiomsBaseActivity.ViewModelKeysModule takes from the
 * key classes).
 */
@ViewModelScoped
@Subcomponent(modules = {
    HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
    IdiomsBaseViewModel.ViewModelMapModule.class
})
public abstract class IdiomsBaseViewModel implements ViewModelComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

  // Adds nothing to ViewModelComponentBuilder; Dagger implements it, and the module below binds
  // it.
  @Subcomponent.Builder
  public interface Builder extends ViewModelComponentBuilder {
  }

  /** Installed in IdiomsBaseActivity: declares this component and binds its builder. */
  @Module(subcomponents = IdiomsBaseViewModel.class)
  public interface BuilderModule {
    /**
     * Code that asks for ViewModelComponentBuilder, such as Hilt's view-model factory, receives
     * this component's builder without naming the class.
     */
    @Binds
    ViewModelComponentBuilder bind(Builder builder);
  }

  // Every entry uses @Binds, so each concrete view model must itself have a binding Dagger can
  // build. Each @StringKey must be unique, since Dagger rejects duplicate map keys when it builds
  // the graph.
  @Module
  public interface ViewModelMapModule {
    @Binds @IntoMap @HiltViewModelMap
    @StringKey("com.jalnenex.idioms.courses.presentation.CoursesViewModel")
    ViewModel coursesViewModel(CoursesViewModel viewModel);

    /**
     * GamesMainViewModel's name reaches the key set through GamesMainViewModelKey.getViewModelKey,
     * the only accessor with that spelling; its result must equal this key.
     */
    @Binds @IntoMap @HiltViewModelMap
    @StringKey("com.jalnenex.idioms.games.main.presentation.GamesMainViewModel")
    ViewModel gamesMainViewModel(GamesMainViewModel viewModel);

    @Binds @IntoMap @HiltViewModelMap
    @StringKey("com.jalnenex.idioms.games_common.presentation.popup.PopupViewModel")
    ViewModel popupViewModel(PopupViewModel viewModel);

    @Binds @IntoMap @HiltViewModelMap
    @StringKey("com.jalnenex.idioms.games_common.presentation.popup.UnlockPopupViewModel")
    ViewModel unlockPopupViewModel(UnlockPopupViewModel viewModel);

    @Binds @IntoMap @HiltViewModelMap
    @StringKey("com.jalnenex.idioms.gamespurchase.presentation.GamePurchaseViewModel")
    ViewModel gamePurchaseViewModel(GamePurchaseViewModel viewModel);

    @Binds @IntoMap @HiltViewModelMap
    @StringKey("com.jalnenex.idioms.journey_main.presentation.JourneyViewModel")
    ViewModel journeyViewModel(JourneyViewModel viewModel);

    @Binds @IntoMap @HiltViewModelMap
    @StringKey("com.jalnenex.idioms.journeycommon.presentation.JourneyUnlockViewModel")
    ViewModel journeyUnlockViewModel(JourneyUnlockViewModel viewModel);

    /**
     * BaseLearnMechViewModel is looked up under its own class name, so only a request for that
     * exact class matches; a subclass would need its own key and entry.
     */
    @Binds @IntoMap @HiltViewModelMap
    @StringKey("com.jalnenex.idioms.learnmech_main.presentation.BaseLearnMechViewModel")
    ViewModel baseLearnMechViewModel(BaseLearnMechViewModel viewModel);

    @Binds @IntoMap @HiltViewModelMap
    @StringKey("com.jalnenex.idioms.learnmechcommon.presentation.LessonProgressViewModel")
    ViewModel lessonProgressViewModel(LessonProgressViewModel viewModel);

    @Binds @IntoMap @HiltViewModelMap
    @StringKey("com.jalnenex.idioms.learnmechcommon.presentation.PagerControllerViewModel")
    ViewModel pagerControllerViewModel(PagerControllerViewModel viewModel);

    @Binds @IntoMap @HiltViewModelMap
    @StringKey("com.jalnenex.idioms.learnmechcommon.presentation.VolumeControllerViewModel")
    ViewModel volumeControllerViewModel(VolumeControllerViewModel viewModel);

    /**
     * These keys include the endsession and volumealert subpackages; leaving a subpackage out
     * makes the key miss the class name that the factory looks up.
     */
    @Binds @IntoMap @HiltViewModelMap
    @StringKey("com.jalnenex.idioms.learnmechcommon.presentation.endsession.EndSessionPopupViewModel")
    ViewModel endSessionPopupViewModel(EndSessionPopupViewModel viewModel);

    @Binds @IntoMap @HiltViewModelMap
    @StringKey("com.jalnenex.idioms.learnmechcommon.presentation.volumealert.VolumeLevelAlertPopupViewModel")
    ViewModel volumeLevelAlertPopupViewModel(VolumeLevelAlertPopupViewModel viewModel);

    @Binds @IntoMap @HiltViewModelMap
    @StringKey("com.jalnenex.idioms.lessons.presentation.popup.LockedLessonPopupViewModel")
    ViewModel lockedLessonPopupViewModel(LockedLessonPopupViewModel viewModel);

    @Binds @IntoMap @HiltViewModelMap
    @StringKey("com.jalnenex.idioms.mechanics_common.presentation.MechanicsProgressViewModel")
    ViewModel mechanicsProgressViewModel(MechanicsProgressViewModel viewModel);

    /**
     * Bound as MyFavoriteIdiomsViewModel, although IdiomsBaseActivity contributes its name through
     * FavoriteIdiomsViewModelKeyProvider; the two strings must still be identical.
     */
    @Binds @IntoMap @HiltViewModelMap
    @StringKey("com.jalnenex.idioms.myidioms.presentation.favorite.MyFavoriteIdiomsViewModel")
    ViewModel myFavoriteIdiomsViewModel(MyFavoriteIdiomsViewModel viewModel);

    /**
     * MyIdiomsMainViewModel and InfoBottomSheetViewModel take their key-set names from classes
     * named ViewModelProvider rather than KeyProvider; the pairing rule is the same.
     */
    @Binds @IntoMap @HiltViewModelMap
    @StringKey("com.jalnenex.idioms.myidioms.presentation.main.MyIdiomsMainViewModel")
    ViewModel myIdiomsMainViewModel(MyIdiomsMainViewModel viewModel);

    @Binds @IntoMap @HiltViewModelMap
    @StringKey("com.jalnenex.idioms.myidioms.presentation.modal.InfoBottomSheetViewModel")
    ViewModel infoBottomSheetViewModel(InfoBottomSheetViewModel viewModel);

    @Binds @IntoMap @HiltViewModelMap
    @StringKey("com.jalnenex.idioms.onboarding.presentation.OnboardingViewModel")
    ViewModel onboardingViewModel(OnboardingViewModel viewModel);

    /**
     * NoInternetViewModel, SpecialOfferViewModel and SplashViewModel sit under
     * com.jalnenex.idioms.presentation subpackages rather than a feature package, and the keys
     * follow those real packages.
     */
    @Binds @IntoMap @HiltViewModelMap
    @StringKey("com.jalnenex.idioms.presentation.nointernetpopup.NoInternetViewModel")
    ViewModel noInternetViewModel(NoInternetViewModel viewModel);

    @Binds @IntoMap @HiltViewModelMap
    @StringKey("com.jalnenex.idioms.presentation.offer.SpecialOfferViewModel")
    ViewModel specialOfferViewModel(SpecialOfferViewModel viewModel);

    @Binds @IntoMap @HiltViewModelMap
    @StringKey("com.jalnenex.idioms.presentation.splash.SplashViewModel")
    ViewModel splashViewModel(SplashViewModel viewModel);

    /**
     * ReviewDialogViewModel is in rate.presentation; the key set gets its name from
     * ReviewDialogViewModelKey.key.
     */
    @Binds @IntoMap @HiltViewModelMap
    @StringKey("com.jalnenex.idioms.rate.presentation.ReviewDialogViewModel")
    ViewModel reviewDialogViewModel(ReviewDialogViewModel viewModel);

    /**
     * PurchaseViewModel is outside com.jalnenex.idioms, so its key starts with
     * com.jalnenex.purchase; the import above and this string must change together if the class
     * moves.
     */
    @Binds @IntoMap @HiltViewModelMap
    @StringKey("com.jalnenex.purchase.presentation.PurchaseViewModel")
    ViewModel purchaseViewModel(PurchaseViewModel viewModel);

    /**
     * Its counterpart in the key set is a string literal, not a key class, so this key and that
     * literal both have to be edited by hand on a rename or move.
     */
    @Binds @IntoMap @HiltViewModelMap
    @StringKey("com.jalnenex.idioms.unlock.presentation.CoursesUnlockViewModel")
    ViewModel coursesUnlockViewModel(CoursesUnlockViewModel viewModel);
  }
}
