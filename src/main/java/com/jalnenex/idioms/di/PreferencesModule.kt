package com.jalnenex.idioms.di

import android.content.Context
import com.jalnenex.idioms.preferences.AppPreferences
import com.jalnenex.idioms.games.main.preferences.GamePreferences
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import occurrences.GameOccurrences
import onboarding.OnboardingStorage
import app.billing.PurchaseSettings

/**
 * Each preferences object wraps the application Context; the component keeps one of each.
 */
@Module
class PreferencesModule {
    @Provides
    @Singleton
    fun providePreferences(
        context: Context,
    ): PurchaseSettings {
        return AppPreferences(context)
    }

    @Provides
    @Singleton
    fun provideGamesPreferences(
        context: Context,
    ): GameOccurrences {
        return GamePreferences(
            context,
        )
    }

    @Provides
    @Singleton
    fun provideOnboardingPreferences(
        context: Context,
    ): OnboardingStorage =
        com.jalnenex.idioms.onboarding.presentation
            .OnboardingPreferences(context)
}
