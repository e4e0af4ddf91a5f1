package com.jalnenex.purchase.presentation;

/**
 * Injects the onboarding paywall page; the fragment component must implement it (BaseFragment
 * casts generatedComponent() to this type).
 */
public interface PurchaseFragmentInjector {
  void injectPurchaseFragment(PurchaseFragment purchaseFragment);
}
