package com.jalnenex.idioms.di;

import dagger.internal.Preconditions;

import android.app.Application;

import com.jalnenex.billing.core.PurchaseBackend;

import app.billing.PurchaseSettings;
import user.profile.Analytics;

public final class BillingClientFactory {

    /**
     * Returns a PurchaseBackend. The module receives the application, the tracker and then
     * billingManager, in the same order as the parameters here.
     */
    public static PurchaseBackend provideBillingClient(ServiceModule serviceModule, Application application, Analytics tracker, PurchaseSettings billingManager) {
        return Preconditions.checkNotNullFromProvides(serviceModule.provideBilling(application, tracker, billingManager));
    }
}
