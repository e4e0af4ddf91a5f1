/*
 * Immutable record pairing a QuizProgressConfig level with an idiom count and an optional,
 * nullable time spent.
 */
package app.config

import app.quiz.QuizProgressConfig

data class PuzzleLevelView(val level: QuizProgressConfig, val idiomCount: Int, val timeSpent: Int?) {
  companion object
}
