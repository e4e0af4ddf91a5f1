/*
 * Declares the fragment-level Dagger subcomponent, reached through FragmentComponentBuilder.
 * Because it implements each listed screen interface, every abstract method those interfaces
 * declare becomes a component method that Dagger must implement. A screen whose dependencies
 * cannot be resolved here therefore breaks the build, not the attach. The @Subcomponent annotation
 * names no modules, so what those methods need comes from ancestor components' modules or from
 * classes Dagger can construct itself. The DefaultViewModelFactories.FragmentEntryPoint it also
 * implements is how Hilt obtains a fragment's default view-model factory.
 */
package com.jalnenex.idioms;

import com.jalnenex.games.games_millionaire.presentation.finish.MillionaireLevelFinishFragmentComponent;
import com.jalnenex.games.games_millionaire.presentation.game.MillionaireGameFragmentComponent;
import com.jalnenex.games.games_millionaire.presentation.level.MillionaireLevelFragmentInjector;
import com.jalnenex.idioms.course_finish.presentation.CourseFinishInjector;
import com.jalnenex.idioms.courses.presentation.CoursesFragmentInjector;
import com.jalnenex.idioms.courses_common.presentation.loading.base.ContentLoadingDialogFragmentInjector;
import com.jalnenex.idioms.games.gem.presentation.GemGameFragmentInjector;
import com.jalnenex.idioms.games.gem.presentation.finish.GemLevelFinishFragmentInjector;
import com.jalnenex.idioms.games.gem.presentation.level.GemLevelFragmentInjector;
import com.jalnenex.idioms.games.main.presentation.GamesMainFragmentInjector;
import com.jalnenex.idioms.games.puzzle.presentation.finish.PuzzleLevelFinishFragmentInjector;
import com.jalnenex.idioms.games.puzzle.presentation.game.PuzzleGameFragmentInjector;
import com.jalnenex.idioms.games.puzzle.presentation.level.PuzzleLevelFragmentInjector;
import com.jalnenex.idioms.games_common.presentation.finish.GameFinishFragmentInjector;
import com.jalnenex.idioms.games_common.presentation.level.CommonLevelListener;
import com.jalnenex.idioms.games_common.presentation.popup.GameInfoPopupInjector;
import com.jalnenex.idioms.games_common.presentation.popup.PausePopupInjector;
import com.jalnenex.idioms.games_common.presentation.popup.UnlockPopupInjector;
import com.jalnenex.idioms.games_match.presentation.finish.MatchLevelFinishFragmentComponent;
import com.jalnenex.idioms.games_match.presentation.game.MatchGameFragmentComponent;
import com.jalnenex.idioms.games_match.presentation.level.MatchLevelFragmentComponent;
import com.jalnenex.idioms.gamespurchase.presentation.GamesPurchaseFragmentComponent;
import com.jalnenex.idioms.journey_learn.presentation.main.JourneyLearnFragmentComponent;
import com.jalnenex.idioms.journey_learn.presentation.repeat.JourneyLearnRepeatFragmentComponent;
import com.jalnenex.idioms.journey_main.presentation.JourneyFragmentComponent;
import com.jalnenex.idioms.journey_main.presentation.loading.main.JourneyLoadingDialogFragmentComponent;
import com.jalnenex.idioms.journey_main.presentation.loading.repeat.JourneyRepeatLoadingInjector;
import com.jalnenex.idioms.journeycommon.presentation.JourneyUnlockInjector;
import com.jalnenex.idioms.journeyfinish.presentation.main.JourneyFinishInjector;
import com.jalnenex.idioms.journeyfinish.presentation.repeat.JourneyRepeatFinishInjector;
import com.jalnenex.idioms.learnmech_main.presentation.LearnMechRouteFragmentInjector;
import com.jalnenex.idioms.learnmech_main.presentation.main.LearnMechMainFragmentInjector;
import com.jalnenex.idioms.learnmech_main.presentation.test.LearnMechFinalTestFragmentInjector;
import com.jalnenex.idioms.learnmechcommon.presentation.endsession.EndSessionPopupInjector;
import com.jalnenex.idioms.learnmechcommon.presentation.volumealert.VolumeLevelAlertPopupInjector;
import com.jalnenex.idioms.lesson.presentation.LessonFinishFragmentInjector;
import com.jalnenex.idioms.lessons.presentation.LessonsFragmentInjector;
import com.jalnenex.idioms.lessons.presentation.loading.LoadingFragmentComponent;
import com.jalnenex.idioms.lessons.presentation.popup.LockedLessonPopupComponent;
import com.jalnenex.idioms.mechanic_insert.presentation.MechanicInsertComponent;
import com.jalnenex.idioms.mechanic_listen.presentation.MechanicListenComponent;
import com.jalnenex.idioms.mechanic_puzzle.presentation.PuzzleFragmentInjector;
import com.jalnenex.idioms.mechanic_quiz.presentation.QuizFragmentInjector;
import com.jalnenex.idioms.mechanic_truefalse.presentation.TrueFalseFragmentInjector;
import com.jalnenex.idioms.myidioms.presentation.favorite.FavoriteIdiomsFragmentInjector;
import com.jalnenex.idioms.myidioms.presentation.main.MyIdiomsMainFragmentInjector;
import com.jalnenex.idioms.myidioms.presentation.modal.InfoBottomSheetInjector;
import com.jalnenex.idioms.onboarding.presentation.OnboardingFragmentInjector;
import com.jalnenex.idioms.onboarding.presentation.pager.goal.GoalPageFragmentInjector;
import com.jalnenex.idioms.presentation.nointernetpopup.NoInternetPopupInjector;
import com.jalnenex.idioms.presentation.offer.SpecialOfferInjector;
import com.jalnenex.idioms.presentation.splash.SplashInjector;
import com.jalnenex.idioms.rate.presentation.RateDialogInjector;
import com.jalnenex.idioms.rate.presentation.ReviewDialogInjector;
import com.jalnenex.idioms.unlock.presentation.UnlockFragmentInjector;
import com.jalnenex.purchase.presentation.PurchaseFragmentInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * One type carrying every per-screen injector interface. Fragment bases such as
 * MillionaireLevelFragmentBase cast the component returned by d() to their own injector during
 * attach. A screen whose injector is not listed here can fail that cast with ClassCastException at
 * runtime. Keep this list in step when adding or removing a screen that injects this way.
 * It is the fragment component (child of IdiomsBaseFragment); d() is generatedComponent().
 */
@FragmentScoped
@Subcomponent
public abstract class IdiomsInjectableScreen implements MillionaireLevelFinishFragmentComponent, MillionaireGameFragmentComponent, MillionaireLevelFragmentInjector, CourseFinishInjector, CoursesFragmentInjector, ContentLoadingDialogFragmentInjector, GemGameFragmentInjector, GemLevelFinishFragmentInjector, GemLevelFragmentInjector, GamesMainFragmentInjector, PuzzleLevelFinishFragmentInjector, PuzzleGameFragmentInjector, PuzzleLevelFragmentInjector, GameFinishFragmentInjector, CommonLevelListener, GameInfoPopupInjector, PausePopupInjector, UnlockPopupInjector, MatchLevelFinishFragmentComponent, MatchGameFragmentComponent, MatchLevelFragmentComponent, GamesPurchaseFragmentComponent, JourneyLearnFragmentComponent, JourneyLearnRepeatFragmentComponent, JourneyFragmentComponent, JourneyLoadingDialogFragmentComponent, JourneyRepeatLoadingInjector, JourneyUnlockInjector, JourneyFinishInjector, JourneyRepeatFinishInjector, LearnMechRouteFragmentInjector, LearnMechMainFragmentInjector, LearnMechFinalTestFragmentInjector, EndSessionPopupInjector, VolumeLevelAlertPopupInjector, LessonFinishFragmentInjector, LessonsFragmentInjector, LoadingFragmentComponent, LockedLessonPopupComponent, MechanicInsertComponent, MechanicListenComponent, PuzzleFragmentInjector, QuizFragmentInjector, TrueFalseFragmentInjector, FavoriteIdiomsFragmentInjector, MyIdiomsMainFragmentInjector, InfoBottomSheetInjector, OnboardingFragmentInjector, GoalPageFragmentInjector, NoInternetPopupInjector, SpecialOfferInjector, SplashInjector, RateDialogInjector, ReviewDialogInjector, UnlockFragmentInjector, PurchaseFragmentInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {

  // Adds nothing to FragmentComponentBuilder, whose fragment and build methods Dagger implements.
  // Hilt's FragmentComponentManager takes this builder from the activity component, hands it the
  // fragment and builds one component per fragment instance; generatedComponent later returns that
  // component. As a result, @FragmentScoped objects are shared only by injections into that same
  // fragment.
  @Subcomponent.Builder
  public interface Builder extends FragmentComponentBuilder {
  }

  /** Installed in IdiomsBaseFragment: declares this component and binds its builder. */
  @Module(subcomponents = IdiomsInjectableScreen.class)
  public interface BuilderModule {
    /**
     * Code that asks the activity component for a FragmentComponentBuilder, as
     * FragmentComponentManager does through the entry point IdiomsBaseFragment implements,
     * receives this component's builder. Listing this component in subcomponents makes Dagger
     * create it as a child of whichever component installs the module, so it inherits that
     * component's bindings and scopes.
     */
    @Binds
    FragmentComponentBuilder bind(Builder builder);
  }
}
