/*
 * Lets the no-internet popup close itself by passing its OK click to the Navigator's navigateBack.
 */
package com.jalnenex.idioms.presentation.nointernetpopup

import androidx.lifecycle.ViewModel
import com.jalnenex.idioms.common.navigation.Navigator
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NoInternetViewModel @Inject constructor(
    private val navigator: Navigator
) : ViewModel() {

    fun navigateBack() = navigator.navigateBack()
}
