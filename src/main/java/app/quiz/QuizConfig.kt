/*
 * Declares QuizConfig as a subclass of ConfigBase, with an empty companion object.
 */
package app.quiz

import app.base.ConfigBase

class QuizConfig : ConfigBase() {
  companion object

}
