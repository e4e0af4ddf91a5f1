package com.jalnenex.idioms.lessons.presentation.popup

import androidx.lifecycle.ViewModel
import com.jalnenex.idioms.common.navigation.Navigator

/**
 * Navigator is a constructor argument, so the factory behind viewModels() has to be able to supply
 * it.
 */
class LockedLessonPopupViewModel(
    private val navigator: Navigator
) : ViewModel() {

    fun close() {
        navigator.isNavigationLocked()
    }
}
