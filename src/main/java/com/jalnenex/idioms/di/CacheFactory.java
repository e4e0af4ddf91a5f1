package com.jalnenex.idioms.di;

import dagger.internal.Preconditions;

import android.content.Context;

import onboarding.OnboardingStorage;

public final class CacheFactory {

    /**
     * Returns OnboardingPreferences from PreferencesModule.provideOnboardingPreferences using the
     * given Context.
     */
    public static OnboardingStorage provideCache(PreferencesModule preferencesModule, Context context) {
        return Preconditions.checkNotNullFromProvides(preferencesModule.provideOnboardingPreferences(context));
    }
}
