/*
 * Builds a DeepLinkManager by passing PurchaseSettings and Analytics, in that order, to
 * ServiceModule.provideWebBilling and returning the result through b9.e_2.d.
 */
package com.jalnenex.idioms.di;

import com.jalnenex.billing.web.DeepLinkManager;

import app.billing.PurchaseSettings;
import user.profile.Analytics;

public final class BillingApiFactory implements e9.a_2 {

    public static DeepLinkManager provideBillingApi(ServiceModule serviceModule, PurchaseSettings purchaseSettings, Analytics tracker) {
        return b9.e_2.d(serviceModule.provideWebBilling(purchaseSettings, tracker));
    }
}
