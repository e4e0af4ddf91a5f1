/*
 * Closes the popup by asking the injected Navigator to navigate back.
 */
package com.jalnenex.idioms.lessons.presentation.popup

import androidx.lifecycle.ViewModel
import com.jalnenex.idioms.common.navigation.Navigator
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LockedLessonPopupViewModel @Inject constructor(
    private val navigator: Navigator
) : ViewModel() {

    fun close() {
        navigator.navigateBack()
    }
}
