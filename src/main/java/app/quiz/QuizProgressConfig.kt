/*
 * Declares QuizProgressConfig as a subclass of GemLevelBase, with an empty companion object.
 */
package app.quiz

import app.base.GemLevelBase

class QuizProgressConfig : GemLevelBase() {
  companion object
}
