package com.jalnenex.idioms.di;

import dagger.internal.Preconditions;

import android.content.Context;

import app.billing.PurchaseSettings;

public final class AppConfigFactory {

    /**
     * PurchaseSettings is built from the Context by PreferencesModule.providePreferences, not by
     * ServiceModule.
     */
    public static PurchaseSettings provideAppConfig(PreferencesModule preferencesModule, Context context) {
        return Preconditions.checkNotNullFromProvides(preferencesModule.providePreferences(context));
    }
}
