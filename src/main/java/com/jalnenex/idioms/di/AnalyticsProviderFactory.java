/*
 * Builds a SessionProvider by handing PurchaseSettings to ServiceModule.provideSessionProvider,
 * then returns that result through b9.e_2.d.
 */
package com.jalnenex.idioms.di;

import result.SessionProvider;
import app.billing.PurchaseSettings;

public final class AnalyticsProviderFactory implements e9.a_2 {

    public static SessionProvider provideAnalytics(ServiceModule serviceModule, PurchaseSettings purchaseSettings) {
        return b9.e_2.d(serviceModule.provideSessionProvider(purchaseSettings));
    }
}
