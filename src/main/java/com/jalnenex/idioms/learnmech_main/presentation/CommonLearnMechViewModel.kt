package com.jalnenex.idioms.learnmech_main.presentation

import androidx.lifecycle.ViewModel
import com.jalnenex.idioms.common.domain.usecase.launch
import com.jalnenex.idioms.learnmechcommon.domain.usecase.ShowNoInternetPopupUseCase
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import mechanics.Mechanic

abstract class CommonLearnMechViewModel(
    private val showNoInternetPopupUseCase: ShowNoInternetPopupUseCase
) : ViewModel() {

    val mechanicsData = MutableStateFlow<List<Mechanic>>(emptyList())

    open suspend fun setMechanicsData(data: List<Mechanic>) {
        // The list is published before the no-internet check, so observers see these mechanics
        // even if the check is still running.
        mechanicsData.value = data
        coroutineScope {
            showNoInternetPopupUseCase.launch(this, data.map { it.id })
        }
    }
}
