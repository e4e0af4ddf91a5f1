/*
 * Holds the idiom an exercise page works on and reports its start and finish to the analytics
 * helper. Subclasses store the idiom through updateExercise or showIdiom and read it back through
 * currentExercise. Both logging methods read it only inside their coroutine, so nothing is logged
 * while it is null. Start is logged at most once per instance, and finish on every call.
 */
package com.jalnenex.idioms.mechanics_common.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.courses.model.ExerciseType
import app.courses.model.IdiomItem
import com.jalnenex.idioms.mechanics_common.analytics.MechanicAnalyticsHelper
import kotlinx.coroutines.launch
import params.InitParams

abstract class BaseMechanicViewModel(
    private val initParams: InitParams,
    private val mechanicAnalyticsHelper: MechanicAnalyticsHelper,
) : ViewModel() {

    protected var session: IdiomItem? = null
    /**
     * Set from outside and sent only with the finish event.
     */
    private var active = false
    abstract val playMode: ExerciseType

    private var notStarted = true

    /** The loaded idiom, under the names the subclasses use. */
    protected val currentExercise: IdiomItem? get() = session
    protected fun updateExercise(idiom: IdiomItem?) { session = idiom }
    protected fun showIdiom(idiom: IdiomItem?) { session = idiom }

    fun setActive(active: Boolean) {
        this.active = active
    }

    fun onMechFinished() {
        viewModelScope.launch {
            session?.let {
                mechanicAnalyticsHelper.logMechFinished(
                    it,
                    initParams.learningMode,
                    initParams.orderIndex,
                    playMode,
                    active,
                )
            }
        }
    }

    fun onMechStarted() {
        // Only the first call logs the start.
        if (!notStarted) {
            return
        }
        // Cleared before the idiom is checked, so a first call made while session is null never
        // gets logged later.
        notStarted = false

        viewModelScope.launch {
            session?.let {
                mechanicAnalyticsHelper.logMechStarted(
                    it,
                    initParams.learningMode,
                    initParams.orderIndex,
                    playMode,
                )
            }
        }
    }
}
