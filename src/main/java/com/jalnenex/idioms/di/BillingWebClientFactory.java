/*
 * Produces a WebPurchaseManager from ServiceModule.provideWebPurchaseFlow with PurchaseSettings
 * and Analytics and returns it through b9.e_2.d; it takes the same inputs as BillingApiFactory.
 */
package com.jalnenex.idioms.di;

import com.jalnenex.billing.web.WebPurchaseManager;

import app.billing.PurchaseSettings;
import user.profile.Analytics;

public final class BillingWebClientFactory implements e9.a_2 {

    public static WebPurchaseManager provideBillingWebClient(ServiceModule serviceModule, PurchaseSettings purchaseSettings, Analytics tracker) {
        return b9.e_2.d(serviceModule.provideWebPurchaseFlow(purchaseSettings, tracker));
    }
}
