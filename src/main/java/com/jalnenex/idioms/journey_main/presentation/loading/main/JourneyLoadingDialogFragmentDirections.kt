/*
 * Builds the navigation action from the loading dialog to the learning fragment. It packs the
 * journey id and source under the same "journey_id" and "source" keys the loading fragment reads.
 */
package com.jalnenex.idioms.journey_main.presentation.loading.main

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalnenex.idioms.R

/**
 * The private constructor leaves the companion's factory function as the only way to get an
 * action.
 */
class JourneyLoadingDialogFragmentDirections private constructor() {
  private data class ActionJourneyLoadingDialogFragmentToJourneyLearnFragment(
    private val journeyId: String,
    private val source: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_journeyLoadingDialogFragment_to_journeyLearnFragment

    /**
     * Each call returns a new Bundle built from the two stored values.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("journey_id", this.journeyId)
        result.putString("source", this.source)
        return result
      }
  }

  companion object {
    fun actionToJourneyLearn(journeyId: String, source: String): NavDirections =
        ActionJourneyLoadingDialogFragmentToJourneyLearnFragment(journeyId, source)
  }
}
