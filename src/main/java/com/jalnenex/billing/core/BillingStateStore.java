/*
 * Defines storage for billing state: acknowledged and restored flags and a saved token.
 */
package com.jalnenex.billing.core;

public interface BillingStateStore {

    void setAcknowledged(boolean acknowledged);
    boolean isAcknowledged();

    void setRestored(boolean restored);
    boolean isRestored();

    void saveToken(String token);
    String getToken();
}
