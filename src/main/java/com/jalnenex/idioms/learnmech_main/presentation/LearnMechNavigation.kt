package com.jalnenex.idioms.learnmech_main.presentation

import com.jalnenex.idioms.common.navigation.NavDestination
import com.jalnenex.idioms.common.navigation.Navigator

/** Leaving the lesson screens goes back to where the lesson was opened from. */
internal fun Navigator.navigateToHomeOrLessonFinished() {
    navigateBack()
}

/** Opens [dest] with its route parameters. */
internal fun Navigator.navigate(dest: NavDestination, input: Navigator.NavigationOptions) =
    nextScreen(dest, input, null)
