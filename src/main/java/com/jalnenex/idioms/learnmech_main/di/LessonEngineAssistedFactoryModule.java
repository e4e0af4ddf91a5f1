/*
 * Tells Dagger which concrete class to supply for each view-model factory interface a screen asks
 * for. Every method is an abstract @Binds with one parameter, and Dagger hands out that
 * parameter's class wherever the return type is requested. No method body ever runs. Each
 * parameter type must be assignable to its return type, and binding the same interface twice in
 * one graph is a duplicate-binding error. None of the nine bindings carries a scope annotation, so
 * whether a factory instance is shared depends only on the implementation class.
 */
package com.jalnenex.idioms.learnmech_main.di;

import com.jalnenex.idioms.journey_learn.presentation.main.JourneyLearnPresenterFactory;
import com.jalnenex.idioms.journey_learn.presentation.main.JourneyLearnViewModel;
import com.jalnenex.idioms.journey_learn.presentation.repeat.JourneyLearnRepeatPresenterFactory;
import com.jalnenex.idioms.journey_learn.presentation.repeat.JourneyLearnRepeatViewModel;
import com.jalnenex.idioms.learnmech_main.presentation.main.LearnMechMainViewModel;
import com.jalnenex.idioms.learnmech_main.presentation.main.LearnMechMainViewModelFactory;
import com.jalnenex.idioms.learnmech_main.presentation.test.LearnMechFinalTestViewModel;
import com.jalnenex.idioms.learnmech_main.presentation.test.LearnMechFinalTestViewModelFactory;
import com.jalnenex.idioms.mechanic_insert.presentation.InsertionMechViewModel;
import com.jalnenex.idioms.mechanic_insert.presentation.MechanicInsertPresenterFactoryImpl;
import com.jalnenex.idioms.mechanic_listen.presentation.ListenAndLearnViewModel;
import com.jalnenex.idioms.mechanic_listen.presentation.MechanicListenPresenterFactoryImpl;
import com.jalnenex.idioms.mechanic_puzzle.presentation.PuzzleViewModel;
import com.jalnenex.idioms.mechanic_puzzle.presentation.PuzzleViewModelFactoryProvider;
import com.jalnenex.idioms.mechanic_quiz.presentation.QuizMechViewModel;
import com.jalnenex.idioms.mechanic_quiz.presentation.QuizViewModelFactoryProvider;
import com.jalnenex.idioms.mechanic_truefalse.presentation.TrueFalseViewModel;
import com.jalnenex.idioms.mechanic_truefalse.presentation.TrueFalseViewModelFactoryProvider;

import dagger.Binds;
import dagger.Module;

/**
 * The lesson engine's view-model factory interfaces (lesson, final test, journey lesson, revision
 * and the mechanic pages), bound to the factory classes that implement them (each has an @Inject
 * constructor taking providers). The screens inject the interfaces.
 */
@Module
public interface LessonEngineAssistedFactoryModule {
  /**
   * A request for LearnMechMainViewModel.AssistedFactory yields a LearnMechMainViewModelFactory,
   * which Dagger builds through that class's own injection.
   */
  @Binds
  LearnMechMainViewModel.AssistedFactory learnMechMainViewModelFactory(LearnMechMainViewModelFactory factory);

  @Binds
  LearnMechFinalTestViewModel.ViewModelFactory learnMechFinalTestViewModelFactory(
      LearnMechFinalTestViewModelFactory factory);

  /**
   * The journey lesson and revision screens get their factory interfaces, nested in their view
   * models, from the two JourneyLearn presenter factory classes.
   */
  @Binds
  JourneyLearnViewModel.JourneyLearnViewModelFactory journeyLearnViewModelFactory(
      JourneyLearnPresenterFactory factory);

  @Binds
  JourneyLearnRepeatViewModel.JourneyLearnRepeatViewModelFactory journeyLearnRepeatViewModelFactory(
      JourneyLearnRepeatPresenterFactory factory);

  /**
   * The mechanic pages follow the same pattern; to swap the implementation for one of them, change
   * only the parameter type here.
   */
  @Binds
  InsertionMechViewModel.InsertionMechViewModelFactory insertionMechViewModelFactory(
      MechanicInsertPresenterFactoryImpl factory);

  @Binds
  ListenAndLearnViewModel.Factory listenAndLearnViewModelFactory(MechanicListenPresenterFactoryImpl factory);

  @Binds
  PuzzleViewModel.Factory puzzleViewModelFactory(PuzzleViewModelFactoryProvider factory);

  @Binds
  QuizMechViewModel.Factory quizMechViewModelFactory(QuizViewModelFactoryProvider factory);

  @Binds
  TrueFalseViewModel.TrueFalseViewModelFactory trueFalseViewModelFactory(TrueFalseViewModelFactoryProvider factory);
}
