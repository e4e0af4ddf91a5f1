/*
 * Builds the navigation action from the journey finish screen to the learn screen. The companion
 * function hides the private data class, which packs the journey id and source into a Bundle when
 * navigation asks for arguments.
 */
package com.jalnenex.idioms.journeyfinish.presentation.main

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalnenex.idioms.R

class JourneyFinishScreenDirections {
  private data class ActionJourneyFinishScreenFragmentToJourneyLearnFragment(
    private val journeyId: String,
    private val source: String
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The learn destination must read these exact keys, "journey_id" and "source".
      result.putString("journey_id", this.journeyId)
      result.putString("source", this.source)
      return result
    }

    override fun getActionId(): Int = R.id.action_journeyFinishScreenFragment_to_journeyLearnFragment
  }

  companion object {
    fun toJourneyLearnAction(journeyId: String, source: String): NavDirections =
        ActionJourneyFinishScreenFragmentToJourneyLearnFragment(journeyId, source)
  }
}
