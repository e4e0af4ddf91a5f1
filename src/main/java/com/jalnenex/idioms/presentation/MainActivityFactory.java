package com.jalnenex.idioms.presentation;

public final class MainActivityFactory implements e9.a_2 {
  /**
   * Returns a new instance on every call.
   */
  public static MainActivity createActivity() {
    return new MainActivity();
  }
}
