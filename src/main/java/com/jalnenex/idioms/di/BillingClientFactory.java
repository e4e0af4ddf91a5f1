/*
 * Builds a PurchaseBackend from ServiceModule.provideBilling by passing Application, Analytics,
 * then the PurchaseSettings argument named billingManager, and returns it through b9.e_2.d.
 */
package com.jalnenex.idioms.di;

import android.app.Application;

import com.jalnenex.billing.core.PurchaseBackend;

import app.billing.PurchaseSettings;
import user.profile.Analytics;

public final class BillingClientFactory implements e9.a_2 {

    public static PurchaseBackend provideBillingClient(ServiceModule serviceModule, Application application, Analytics tracker, PurchaseSettings billingManager) {
        return b9.e_2.d(serviceModule.provideBilling(application, tracker, billingManager));
    }
}
