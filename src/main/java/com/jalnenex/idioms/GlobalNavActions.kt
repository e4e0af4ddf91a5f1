/*
 * Exposes argument-free global navigation actions as NavDirections. Each property is a getter, so
 * every read builds a new ActionOnlyNavDirections holding only its action id and an empty argument
 * set. Because ActionOnlyNavDirections compares by action id, two reads of the same property are
 * still equal.
 */
package com.jalnenex.idioms

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class GlobalNavActions {

    companion object {
        val endSessionPopupAction: NavDirections
            get() = ActionOnlyNavDirections(R.id.action_global_endSessionPopup)

        val gamesGraphAction: NavDirections
            get() = ActionOnlyNavDirections(R.id.action_global_games_graph)

        val journeyGraphAction: NavDirections
            get() = ActionOnlyNavDirections(R.id.action_global_journey_graph)

        val noInternetPopupAction: NavDirections
            get() = ActionOnlyNavDirections(R.id.action_global_noInternetPopup)

        val rateDialogAction: NavDirections
            get() = ActionOnlyNavDirections(R.id.action_global_rateDialogFragment)

        val reviewDialogAction: NavDirections
            get() = ActionOnlyNavDirections(R.id.action_global_reviewDialogFragment)

        val toUnlockFragmentAction: NavDirections
            get() = ActionOnlyNavDirections(R.id.action_global_to_unlock_fragment)

        val volumeLevelAlertPopupAction: NavDirections
            get() = ActionOnlyNavDirections(R.id.action_global_volumeLevelAlertPopup)
    }
}
