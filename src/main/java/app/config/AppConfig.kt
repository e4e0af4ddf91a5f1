/*
 * Declares AppConfig as a subclass of ConfigBase, with an empty companion object.
 */
package app.config

import app.base.ConfigBase

class AppConfig : ConfigBase() {
  companion object
}
