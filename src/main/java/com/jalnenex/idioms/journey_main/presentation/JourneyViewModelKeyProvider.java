/*
 * Exposes the JourneyViewModel class-name string as a key, both statically and through the raw
 * Provider interface. checkNotNullFromProvides rejects a null name before it is returned.
 */
package com.jalnenex.idioms.journey_main.presentation;


import javax.inject.Provider;

public final class JourneyViewModelKeyProvider implements Provider {
  public static String getKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(JourneyViewModelClassNames.getClassName());
  }

  @Override
  public Object get() {
    return getKey();
  }
}
