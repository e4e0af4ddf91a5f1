package app.navigation2

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.jalnenex.idioms.PopupActions
import com.jalnenex.idioms.common.navigation.NavDestination

/**
 * Uses the ask popup action, which has no inputs, and a rejected navigation still returns false.
 */
internal class MainFallbackNavigator(
    controller: NavController,
    private val destination: NavDestination = NavDestination.UNKNOWN,
    override val direction: NavDirections = PopupActions.askPopupAction
) : BaseNavigator(controller)
