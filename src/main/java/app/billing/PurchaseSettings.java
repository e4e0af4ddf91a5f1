/*
 * Combines BillingStateStore and PurchasePreferences into one settings contract and adds its own
 * flags and counters. Dark mode, purchase token and language have both getters and setters here,
 * while most other values here can only be read.
 */
package app.billing;

import com.jalnenex.billing.core.BillingStateStore;

public interface PurchaseSettings extends BillingStateStore, PurchasePreferences {

    boolean isPremium();
    void setAdsEnabled(boolean enabled);

    int getLaunchCount();

    void setNotificationsEnabled(boolean enabled);

    int getRetryCount();

    boolean isDarkMode();
    void setDarkMode(boolean enabled);

    String getPurchaseToken();
    void setPurchaseToken(String token);

    String getLanguage();
    void setLanguage(String language);

    boolean isOnboarded();

    void clearCache();

    boolean isTrialActive();

    boolean isRestored2();

    boolean isPurchaseFlowEnabled();
}
