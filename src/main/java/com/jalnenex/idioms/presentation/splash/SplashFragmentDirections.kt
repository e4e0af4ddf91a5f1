/*
 * Builds the two argument-free navigation actions that leave the splash screen, one for the
 * onboarding graph and one for the main graph, each wrapping a navigation resource id.
 */
package com.jalnenex.idioms.presentation.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalnenex.idioms.R

class SplashFragmentDirections private constructor() {
  companion object {
    fun toOnboardingGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_splash_to_onboardingFragment)

    fun toMainGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_splash_to_main_graph)
  }
}
