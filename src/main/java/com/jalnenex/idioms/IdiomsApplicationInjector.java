/*
 * Cast target used by BaseIdiomsApplication.onCreate to inject IdiomsApplication's fields.
 */
package com.jalnenex.idioms;

public interface IdiomsApplicationInjector {
  void injectApplication(IdiomsApplication application);
}
