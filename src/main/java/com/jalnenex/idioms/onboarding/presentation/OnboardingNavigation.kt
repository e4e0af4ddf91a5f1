/*
 * Builds the navigation directions that leave onboarding for the main app graph through an action
 * with no arguments.
 */
package com.jalnenex.idioms.onboarding.presentation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalnenex.idioms.R

class OnboardingNavigation {
    companion object {
        fun onboardingToApp(): NavDirections = ActionOnlyNavDirections(R.id.action_onboardingFragment_to_main_graph)
    }
}
