/*
 * Builds the navigation action from the journey screen to the learning screen. The companion
 * factory wraps a journey id and a source string in a private NavDirections object, and that
 * object supplies the action id and packs both strings into a Bundle.
 */
package com.jalnenex.idioms.journey_main.presentation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalnenex.idioms.R

class JourneyLearnFragmentArgs {
    companion object {
        fun actionJourneyFragmentToJourneyLearnFragment(
            journeyId: String,
                source: String
                ): NavDirections{
            return ActionJourneyFragmentToJourneyLearnFragment(
                journeyId,
                source
            )
        }

    }

    private data class ActionJourneyFragmentToJourneyLearnFragment(val journeyId: String,
                                                                   val source: String) :
        NavDirections{

        override fun getActionId() = R.id.action_journeyFragment_to_journeyLearnFragment
        /**
         * A new Bundle is built on each call, with each value under a fixed string key.
         */
        override fun getArguments(): Bundle {
            val result =  Bundle()
            result.putString("journey_id", this.journeyId)
            result.putString("source", this.source)

            return result
        }

    }


}
