package com.jalnenex.idioms.di

import android.content.Context
import com.jalnenex.idioms.preferences.AppPreferences
import com.jalnenex.idioms.games.main.preferences.GamePreferences
import onboarding.OnboardingPreferences
import app.billing.PurchaseSettings

/**
 * Each call wraps the given Context in a new preferences object; sharing one is up to the caller.
 */
class PreferencesModule {
    fun providePreferences(
        context: Context,
    ): PurchaseSettings {
        return AppPreferences(context)
    }

    fun provideGamesPreferences(
        context: Context,
    ): GamePreferences {
        return com.jalnenex.idioms.games.main.preferences.GamePreferences(
            context,
        )
    }

    fun provideOnboardingPreferences(
        context: Context,
    ): OnboardingPreferences =
        com.jalnenex.idioms.onboarding.presentation
            .OnboardingPreferences(context)
}
