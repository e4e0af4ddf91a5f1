/*
 * Keeps onboarding progress in a private shared-preferences file opened lazily; each flag is read
 * and written through PreferenceDelegate under its own key and reads false until a value is
 * stored.
 */
package com.jalnenex.idioms.onboarding.presentation

import android.content.Context
import onboarding.OnboardingStorage
import app.preferences.PreferenceDelegate
import extensions.lazyNone as lazyValue

internal class OnboardingPreferences(private val context: Context) : OnboardingStorage {

    private val preferences by lazyValue {
        context.getSharedPreferences("ob_preferences", Context.MODE_PRIVATE)
    }

    override var obPassed: Boolean by PreferenceDelegate(preferences, "ob_passed", false)

    /**
     * Reads false until a value is stored under "ob_purchased".
     */
    override var obPurchased: Boolean by PreferenceDelegate(preferences, "ob_purchased", false)
}
