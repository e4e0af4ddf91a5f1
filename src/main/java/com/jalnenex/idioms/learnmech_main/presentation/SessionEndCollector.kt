/*
 * Calls navigateToHomeOrLessonFinished only when the emitted end-session value is true; false and
 * null do nothing.
 */
package com.jalnenex.idioms.learnmech_main.presentation

import kotlinx.coroutines.flow.FlowCollector

class SessionEndCollector(private val viewModel: BaseLearnMechViewModel) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        if (value == true) {
            viewModel.navigator.navigateToHomeOrLessonFinished()
        }
    }
}
