/*
 * A static, stateless wrapper around PreferencesModule that hands back onboarding storage; the
 * module's result is first routed through b9.e_2.d rather than returned directly.
 */
package com.jalnenex.idioms.di;

import android.content.Context;

import onboarding.OnboardingStorage;

public final class CacheFactory implements e9.a_2 {

    /**
     * Returns OnboardingStorage from PreferencesModule.provideOnboardingPreferences using the
     * given Context.
     */
    public static OnboardingStorage provideCache(PreferencesModule preferencesModule, Context context) {
        return b9.e_2.d(preferencesModule.provideOnboardingPreferences(context));
    }
}
