/*
 * Produces the PurchaseSettings object from PreferencesModule.providePreferences with the given
 * Context and returns it through b9.e_2.d; the class keeps no state.
 */
package com.jalnenex.idioms.di;

import android.content.Context;

import app.billing.PurchaseSettings;

public final class AppConfigFactory implements e9.a_2 {

    public static PurchaseSettings provideAppConfig(PreferencesModule preferencesModule, Context context) {
        return b9.e_2.d(preferencesModule.providePreferences(context));
    }
}
