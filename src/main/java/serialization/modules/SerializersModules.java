/*
 * Exposes one shared module, created once when the class loads, from four m0_2.e() results.
 */
package serialization.modules;

import kotlin.collections.m0_2;

import org.jetbrains.annotations.NotNull;

public final class SerializersModules {

  @NotNull
  public static final SerializersModule getDefaultModule() {
    return SerializersModules.defaultModule;
  }

  private static final SerializersModule defaultModule = new SerializersModuleImpl(
    m0_2.e(),
    m0_2.e(),
    m0_2.e(),
    m0_2.e()
  );

}
