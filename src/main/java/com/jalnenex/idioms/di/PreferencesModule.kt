/*
 * Dagger module that binds the app's preference stores to the types other classes inject, each
 * built from the Context. All three providers marked @Singleton hand every injection point in the
 * component one shared instance, so state written through one consumer is seen by the rest.
 */
package com.jalnenex.idioms.di

import android.content.Context
import com.jalnenex.idioms.preferences.AppPreferences
import com.jalnenex.idioms.games.main.preferences.GamePreferences
import onboarding.OnboardingStorage as OnboardingPreferences
import occurrences.GameOccurrences
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import app.billing.PurchaseSettings

@Module
class PreferencesModule {
    @Provides
    @Singleton
    fun providePreferences(
        context: Context,
    ): PurchaseSettings {
        // Every PurchaseSettings parameter in other modules resolves to this single
        // AppPreferences.
        return AppPreferences(context)
    }

    @Provides
    @Singleton
    fun provideGamesPreferences(
        context: Context,
    ): GamePreferences {
        // The singleton scope also covers GameOccurrences, which provideGameOccurrences returns as
        // this same object, so counters read there match writes made through GamePreferences.
        return com.jalnenex.idioms.games.main.preferences.GamePreferences(
            context,
        )
    }

    /**
     * The games read their counters as GameOccurrences.
     */
    @Provides
    fun provideGameOccurrences(preferences: GamePreferences): GameOccurrences = preferences

    @Provides
    @Singleton
    fun provideOnboardingPreferences(
        context: Context,
    ): OnboardingPreferences =
        com.jalnenex.idioms.onboarding.presentation
            .OnboardingPreferences(context)
}
