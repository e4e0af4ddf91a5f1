/*
 * Declares ProgressConfig as a subclass of GemLevelBase, with an empty companion object.
 */
package app.config

import app.base.GemLevelBase

class ProgressConfig : GemLevelBase() {
  companion object
}
