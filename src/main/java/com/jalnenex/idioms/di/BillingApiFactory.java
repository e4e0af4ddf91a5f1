package com.jalnenex.idioms.di;

import dagger.internal.Preconditions;

import com.jalnenex.billing.web.DeepLinkManager;

import app.billing.PurchaseSettings;
import user.profile.Analytics;

public final class BillingApiFactory {

    /**
     * Returns a DeepLinkManager, which ServiceModule.provideWebBilling builds from purchase
     * settings and the tracker.
     */
    public static DeepLinkManager provideBillingApi(ServiceModule serviceModule, PurchaseSettings purchaseSettings, Analytics tracker) {
        return Preconditions.checkNotNullFromProvides(serviceModule.provideWebBilling(purchaseSettings, tracker));
    }
}
