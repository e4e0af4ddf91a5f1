package com.jalnenex.purchase.presentation;

/**
 * Injects the onboarding paywall page; the fragment component must implement it (HiltPurchaseFragment
 * casts generatedComponent() to this type).
 */
public interface PurchaseFragmentInjector {
  void injectPurchaseFragment(PurchaseFragment purchaseFragment);
}
