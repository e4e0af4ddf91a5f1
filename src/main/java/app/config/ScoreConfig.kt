/*
 * Declares ScoreConfig as a subclass of ScoreBase, with an empty companion object.
 */
package app.config

import app.base.ScoreBase

class ScoreConfig : ScoreBase() {
  companion object
}
