/*
 * Factory whose get and static createActivity each construct a new MainActivity with no arguments.
 */
package com.jalnenex.idioms.presentation;

public final class MainActivityFactory implements dagger.internal.Factory<MainActivity> {
  @Override
  public MainActivity get() {
    return createActivity();
  }

  public static MainActivity createActivity() {
    return new MainActivity();
  }
}
