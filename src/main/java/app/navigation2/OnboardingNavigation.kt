/*
 * Supplies BaseNavigator with the action from SplashFragmentDirections into the onboarding graph
 * as its default direction.
 */
package app.navigation2

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.presentation.splash.SplashFragmentDirections

/**
 * Here destination defaults to NavDestination.ONBOARDING, not UNKNOWN.
 */
class OnboardingNavigation(
    controller: NavController,
    private val destination: NavDestination = NavDestination.ONBOARDING,
    override val direction: NavDirections = SplashFragmentDirections.toOnboardingGraph()
) : BaseNavigator(controller)
