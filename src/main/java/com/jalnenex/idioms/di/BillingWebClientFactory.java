package com.jalnenex.idioms.di;

import dagger.internal.Preconditions;

import com.jalnenex.billing.web.WebPurchaseManager;

import app.billing.PurchaseSettings;
import user.profile.Analytics;

public final class BillingWebClientFactory {

    /**
     * The web purchase manager comes from ServiceModule.provideWebPurchaseFlow. Settings and
     * tracker are forwarded unchanged.
     */
    public static WebPurchaseManager provideBillingWebClient(ServiceModule serviceModule, PurchaseSettings purchaseSettings, Analytics tracker) {
        return Preconditions.checkNotNullFromProvides(serviceModule.provideWebPurchaseFlow(purchaseSettings, tracker));
    }
}
