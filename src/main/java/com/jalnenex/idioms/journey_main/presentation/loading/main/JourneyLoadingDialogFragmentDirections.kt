package com.jalnenex.idioms.journey_main.presentation.loading.main

import android.os.Bundle
import androidx.navigation.NavDirections
import resources.R

/**
 * Private constructor: directions are built only through the companion factory.
 */
class JourneyLoadingDialogFragmentDirections private constructor() {
  private data class ActionJourneyLoadingDialogFragmentToJourneyLearnFragment(
    private val journeyId: String,
    private val source: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_journeyLoadingDialogFragment_to_journeyLearnFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, with the same keys the loading fragment reads.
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
