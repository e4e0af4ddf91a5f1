/*
 * Builds the view model's fully qualified class name by joining its package prefix to its simple
 * name.
 */
package com.jalnenex.idioms.myidioms.presentation.main;

public final class MyIdiomsMainViewModelName {
  /**
   * Builds the fully qualified name, e.g.
   * "com.jalnenex.idioms.myidioms.presentation.main.MyIdiomsMainViewModel".
   */
  public static String className() {
    StringBuilder builder = new StringBuilder();
    builder.append("com.jalnenex.idioms.myidioms.presentation.main.").append("MyIdiomsMainViewModel");
    return builder.toString();
  }
}
