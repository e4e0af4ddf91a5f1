/*
 * Declares QuizScoreConfig as a subclass of QuizScoreBase, with an empty companion object.
 */
package app.quiz

import app.base.QuizScoreBase

class QuizScoreConfig : QuizScoreBase() {
  companion object
}
