package com.jalnenex.idioms.di;

import android.content.Context;

import onboarding.OnboardingPreferences;

public final class CacheFactory implements e9.a_2 {

    /**
     * Returns OnboardingPreferences from PreferencesModule.provideOnboardingPreferences using the
     * given Context.
     */
    public static OnboardingPreferences provideCache(PreferencesModule preferencesModule, Context context) {
        return b9.e_2.d(preferencesModule.provideOnboardingPreferences(context));
    }
}
