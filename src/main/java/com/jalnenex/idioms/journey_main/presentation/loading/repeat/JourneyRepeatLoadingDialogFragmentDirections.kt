/*
 * A navigation action that carries a repeat content type and idiom ids as string arguments. The
 * argument keys are the same ones JourneyRepeatLoadingDialogFragment reads. The companion function
 * is the only public way to build it, and it exposes the action just as NavDirections.
 */
package com.jalnenex.idioms.journey_main.presentation.loading.repeat

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalnenex.idioms.R

class JourneyRepeatLoadingDialogFragmentDirections {

    /**
     * As a data class, two actions with equal arguments compare equal.
     */
    private data class ActionJourneyRepeatLoadingDialogFragmentToJourneyLearnRepeatFragment(
        private val repeatContentType: String,
        private val idiomIds: String,
    ) : NavDirections {

        override fun getActionId(): Int = R.id.action_journeyRepeatLoadingDialogFragment_to_journeyLearnRepeatFragment

        /**
         * A new Bundle is built on each call, so changing one returned bundle does not affect
         * later calls.
         */
        override fun getArguments(): Bundle = Bundle().apply {
            putString("repeat_content_type", repeatContentType)
            putString("idiom_ids", idiomIds)
        }
    }

    companion object {
        fun actionJourneyRepeatLoadingDialogFragmentToJourneyLearnRepeatFragment(
            repeatContentType: String,
            idiomIds: String,
        ): NavDirections =
            ActionJourneyRepeatLoadingDialogFragmentToJourneyLearnRepeatFragment(repeatContentType, idiomIds)
    }
}
