/*
 * Backs the info sheet's close button by asking the injected navigator to go back, holding no
 * state of its own.
 */
package com.jalnenex.idioms.myidioms.presentation.modal

import androidx.lifecycle.ViewModel
import com.jalnenex.idioms.common.navigation.Navigator
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class InfoBottomSheetViewModel @Inject constructor(
    private val navigator: Navigator,
) : ViewModel() {
    fun close() {
        navigator.navigateBack()
    }
}
