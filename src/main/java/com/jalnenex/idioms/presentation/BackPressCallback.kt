/*
 * Hands every system back press to the Navigator; constructed enabled, so it acts as soon as a
 * dispatcher holds it.
 */
package com.jalnenex.idioms.presentation

import androidx.activity.OnBackPressedCallback
import com.jalnenex.idioms.common.navigation.Navigator
import javax.inject.Inject

class BackPressCallback @Inject constructor(
    private val navigator: Navigator
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        navigator.navigateBack()
    }
}
