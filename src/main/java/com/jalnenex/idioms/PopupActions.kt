/*
 * Provides argument-free popup and special-offer navigation actions, building a new
 * ActionOnlyNavDirections on every property read.
 */
package com.jalnenex.idioms

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class PopupActions {

    companion object {
        val askPopupAction: NavDirections
            get() = ActionOnlyNavDirections(R.id.action_global_askPopup)

        val specialOfferAction: NavDirections
            get() = ActionOnlyNavDirections(R.id.action_global_specialOfferFragment)
    }
}
