/*
 * Binds each screen's assisted-factory interface, the type that screen code injects, to the
 * concrete class Dagger builds for it, so a request for the interface is met by that class. Every
 * entry is an abstract @Binds method: Dagger reads only the return type as the binding key and the
 * parameter type as the implementation, so the method names carry no meaning. The module is an
 * interface with no bodies, so it holds no state and is never instantiated. Each key may be bound
 * only once in the component, and a second binding for the same factory interface fails the build.
 */
package com.jalnenex.idioms.di;

import com.jalnenex.games.games_millionaire.presentation.finish.MillionaireFinishViewModel;
import com.jalnenex.games.games_millionaire.presentation.finish.MillionaireLevelFinishPresenter_Factory;
import com.jalnenex.games.games_millionaire.presentation.game.MillionaireGamePresenter_Factory;
import com.jalnenex.games.games_millionaire.presentation.game.MillionaireGameViewModel;
import com.jalnenex.games.games_millionaire.presentation.level.MillionaireLevelPresenterFactoryImpl;
import com.jalnenex.games.games_millionaire.presentation.level.MillionaireLevelViewModel;
import com.jalnenex.idioms.course_finish.presentation.CourseFinishPresenterFactory;
import com.jalnenex.idioms.course_finish.presentation.CourseFinishViewModel;
import com.jalnenex.idioms.games.gem.presentation.GemGamePresenterFactory;
import com.jalnenex.idioms.games.gem.presentation.GemGameViewModel;
import com.jalnenex.idioms.games.gem.presentation.finish.GemLevelFinishPresenterFactory;
import com.jalnenex.idioms.games.gem.presentation.finish.GemLevelFinishViewModel;
import com.jalnenex.idioms.games.gem.presentation.level.GemGameLevelViewModel;
import com.jalnenex.idioms.games.gem.presentation.level.GemLevelPresenterFactory;
import com.jalnenex.idioms.games.puzzle.presentation.finish.PuzzleLevelFinishFactory;
import com.jalnenex.idioms.games.puzzle.presentation.finish.PuzzleLevelFinishViewModel;
import com.jalnenex.idioms.games.puzzle.presentation.game.PuzzleGamePresenterFactory;
import com.jalnenex.idioms.games.puzzle.presentation.game.PuzzleGameViewModel;
import com.jalnenex.idioms.games.puzzle.presentation.level.PuzzleLevelPresenterFactory;
import com.jalnenex.idioms.games.puzzle.presentation.level.PuzzleLevelViewModel;
import com.jalnenex.idioms.games_common.presentation.level.GameLevelToolbarViewModel;
import com.jalnenex.idioms.games_common.presentation.level.GameLevelToolbarViewModel_Factory;
import com.jalnenex.idioms.games_match.presentation.finish.MatchFinishPresenter;
import com.jalnenex.idioms.games_match.presentation.finish.MatchLevelFinishPresenterFactory;
import com.jalnenex.idioms.games_match.presentation.game.MatchGamePresenterFactory;
import com.jalnenex.idioms.games_match.presentation.game.MatchGameViewModel;
import com.jalnenex.idioms.games_match.presentation.level.MatchLevelPresenterFactory;
import com.jalnenex.idioms.games_match.presentation.level.MatchLevelViewModel;
import com.jalnenex.idioms.journey_main.presentation.loading.main.JourneyContentLoadingViewModel;
import com.jalnenex.idioms.journey_main.presentation.loading.main.JourneyLoadingPresenterFactory;
import com.jalnenex.idioms.journey_main.presentation.loading.repeat.JourneyRepeatContentLoadingViewModel;
import com.jalnenex.idioms.journey_main.presentation.loading.repeat.JourneyRepeatLoadingViewModelFactory;
import com.jalnenex.idioms.journeyfinish.presentation.main.JourneyFinishPresenterFactory;
import com.jalnenex.idioms.journeyfinish.presentation.main.JourneyFinishScreenViewModel;
import com.jalnenex.idioms.journeyfinish.presentation.repeat.JourneyRepeatFinishPresenterFactory;
import com.jalnenex.idioms.journeyfinish.presentation.repeat.JourneyRepeatFinishScreenViewModel;
import com.jalnenex.idioms.lesson.presentation.LessonFinishViewModel;
import com.jalnenex.idioms.lesson.presentation.LessonFinishViewModel_Factory;
import com.jalnenex.idioms.lessons.presentation.LessonsViewModel;
import com.jalnenex.idioms.lessons.presentation.LessonsViewModel_Factory;
import com.jalnenex.idioms.lessons.presentation.loading.CoursesContentLoadingViewModel;
import com.jalnenex.idioms.lessons.presentation.loading.LoadingPresenterFactoryImpl;

import dagger.Binds;
import dagger.Module;

/**
 * The assisted factories that screens inject (each view model or presenter takes its screen
 * arguments through one), bound to the factory classes of the tree that implement them; each of
 * those has an @Inject constructor taking providers. The lesson engine's factories are bound in
 * LessonEngineAssistedFactoryModule.
 */
@Module
public interface AssistedFactoryModule {
  /**
   * Course loading: the nested ViewModelAssistedFactory of CoursesContentLoadingViewModel resolves
   * to LoadingPresenterFactoryImpl, and the build fails unless that class implements the nested
   * interface.
   */
  @Binds
  CoursesContentLoadingViewModel.ViewModelAssistedFactory loadingPresenterFactoryImpl(LoadingPresenterFactoryImpl factory);

  @Binds
  LessonsViewModel.LessonsViewModelAssistedFactory lessonsViewModel_Factory(LessonsViewModel_Factory factory);

  @Binds
  CourseFinishViewModel.CourseFinishViewModelFactory courseFinishPresenterFactory(CourseFinishPresenterFactory factory);

  /**
   * GameLevelToolbarViewModel.Factory lives in games_common, and this one binding serves every
   * injection of that Factory.
   */
  @Binds
  GameLevelToolbarViewModel.Factory gameLevelToolbarViewModel_Factory(GameLevelToolbarViewModel_Factory factory);

  /**
   * The repeat and main journey flows have separate finish and loading factories; their keys are
   * nested in different classes, so they are distinct types and never clash.
   */
  @Binds
  JourneyRepeatFinishScreenViewModel.Factory journeyRepeatFinishPresenterFactory(JourneyRepeatFinishPresenterFactory factory);

  @Binds
  JourneyFinishScreenViewModel.JourneyFinishPresenterCreator journeyFinishPresenterFactory(JourneyFinishPresenterFactory factory);

  @Binds
  JourneyRepeatContentLoadingViewModel.ViewModelAssistedFactory journeyRepeatLoadingViewModelFactory(JourneyRepeatLoadingViewModelFactory factory);

  @Binds
  JourneyContentLoadingViewModel.JourneyContentLoadingViewModelFactory journeyLoadingPresenterFactory(JourneyLoadingPresenterFactory factory);

  @Binds
  LessonFinishViewModel.LessonFinishViewModelAssistedFactory lessonFinishViewModel_Factory(LessonFinishViewModel_Factory factory);

  /**
   * Match game: level, finish and game screens. The finish key is a nested factory of
   * MatchFinishPresenter, not of a view model, so code that wants a match finish factory must ask
   * for that type.
   */
  @Binds
  MatchLevelViewModel.AssistedFactory matchLevelPresenterFactory(MatchLevelPresenterFactory factory);

  @Binds
  MatchFinishPresenter.MatchFinishPresenterFactory matchLevelFinishPresenterFactory(MatchLevelFinishPresenterFactory factory);

  @Binds
  MatchGameViewModel.ViewModelFactory matchGamePresenterFactory(MatchGamePresenterFactory factory);

  /**
   * Gem game: its level, finish and game factories follow the same three-screen pattern as the
   * match and puzzle games.
   */
  @Binds
  GemGameLevelViewModel.Factory gemLevelPresenterFactory(GemLevelPresenterFactory factory);

  @Binds
  GemLevelFinishViewModel.GemLevelFinishViewModelAssistedFactory gemLevelFinishPresenterFactory(GemLevelFinishPresenterFactory factory);

  @Binds
  GemGameViewModel.GemGameViewModelFactory gemGamePresenterFactory(GemGamePresenterFactory factory);

  /**
   * Puzzle game: the level, finish and game factories, each bound to the nested interface of its
   * view model.
   */
  @Binds
  PuzzleLevelViewModel.Factory puzzleLevelPresenterFactory(PuzzleLevelPresenterFactory factory);

  @Binds
  PuzzleLevelFinishViewModel.AssistedFactory puzzleLevelFinishFactory(PuzzleLevelFinishFactory factory);

  @Binds
  PuzzleGameViewModel.PuzzleGameViewModelFactory puzzleGamePresenterFactory(PuzzleGamePresenterFactory factory);

  /**
   * The millionaire factories come from the games_millionaire package, so this module puts that
   * package's view models into the same component as the idiom screens.
   */
  @Binds
  MillionaireLevelViewModel.Factory millionaireLevelPresenterFactoryImpl(MillionaireLevelPresenterFactoryImpl factory);

  @Binds
  MillionaireFinishViewModel.Factory millionaireLevelFinishPresenter_Factory(MillionaireLevelFinishPresenter_Factory factory);

  @Binds
  MillionaireGameViewModel.MillionaireViewModelAssistedFactory millionaireGamePresenter_Factory(MillionaireGamePresenter_Factory factory);
}
