/*
 * Immutable record of a level, its idiom count, and a nullable time spent and mistake count.
 */
package app.quiz

data class QuizLevelView(val level: QuizProgressConfig, val idiomCount: Int, val timeSpent: Int?, val mistakes: Int?) {
  companion object
}
