/*
 * Declares the method the quiz fragment's component uses to inject a QuizMechFragment.
 */
package com.jalnenex.idioms.mechanic_quiz.presentation;

public interface QuizFragmentInjector {
    void inject(QuizMechFragment quizFragment);
}
