package com.jalnenex.idioms.di;

import dagger.internal.Preconditions;

import result.SessionProvider;
import app.billing.PurchaseSettings;

public final class AnalyticsProviderFactory {

    /**
     * The session provider comes from ServiceModule.provideSessionProvider and is returned through
     * Preconditions.checkNotNullFromProvides.
     */
    public static SessionProvider provideAnalytics(ServiceModule serviceModule, PurchaseSettings purchaseSettings) {
        return Preconditions.checkNotNullFromProvides(serviceModule.provideSessionProvider(purchaseSettings));
    }
}
