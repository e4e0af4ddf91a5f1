package com.jalnenex.idioms.gamespurchase.presentation;

/**
 * Called once per fragment, from GamesPurchaseFragmentBase.inject, with the component from generatedComponent().
 */
public interface GamesPurchaseFragmentComponent {
  void injectFragment(GamesPurchaseFragment fragment);
}
