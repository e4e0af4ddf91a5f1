/*
 * Keeps a lesson's mechanics in a state flow. Each time a list is set, it starts
 * ShowNoInternetPopupUseCase with the mechanics' ids. The three named setters all go through
 * setMechanicsData, which subclasses may override.
 */
package com.jalnenex.idioms.learnmech_main.presentation

import androidx.lifecycle.ViewModel
import com.jalnenex.idioms.common.domain.usecase.UseCase
import com.jalnenex.idioms.common.domain.usecase.launch
import kotlinx.coroutines.CoroutineScope
import com.jalnenex.idioms.courses_common.domain.usecase.ShowNoInternetPopupUseCase
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import mechanics.Mechanic

abstract class CommonLearnMechViewModel(
    private val showNoInternetPopupUseCase: ShowNoInternetPopupUseCase
) : ViewModel() {

    val mechanicsData = MutableStateFlow<List<Mechanic>>(emptyList())

    /** The mechanics, under the name the journey screen reads. */
    val mechanics get() = mechanicsData

    // The subclasses' names for setMechanicsData.
    suspend fun setMechanics(data: List<Mechanic>) = setMechanicsData(data)
    suspend fun setupMechanics(data: List<Mechanic>) = setMechanicsData(data)
    suspend fun loadMechanics(data: List<Mechanic>) = setMechanicsData(data)

    open suspend fun setMechanicsData(data: List<Mechanic>) {
        // The flow is updated before the use case starts, so collectors see the new list even if
        // the use case throws.
        mechanicsData.value = data
        // coroutineScope returns only after every coroutine started in it has finished. Any job
        // the use case starts here holds up the caller, and its failure propagates to the caller.
        coroutineScope {
            launch(showNoInternetPopupUseCase, this, data.map { it.id })
        }
    }
}

/** Starts the use case in the scope, its result dropped. */
private fun <P, R> launch(useCase: UseCase<P, R>, scope: CoroutineScope, params: P) = useCase.launch(scope, params)
