/*
 * Builds the NavDirections values used for global navigation actions. Actions without arguments
 * are returned as ActionOnlyNavDirections, which wrap only an action id. Actions that carry data
 * are returned as private NavDirections classes. Their getArguments puts each String field into a
 * fresh Bundle under a fixed key, so the receiving destination reads "repeat_content_type" and
 * "idiom_ids". Each private class compares and hashes by its fields, so two directions with the
 * same id and arguments are equal. Callers reach these classes only through the companion
 * factories, which return the plain NavDirections type.
 */
package com.jalnenex.idioms

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ActionDirections {

    companion object {
        fun toInfoBottomSheetDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_infoBottomSheetDialog)

        /**
         * Both arguments end up in the Bundle unchanged; idiomIds stays a single String here, and
         * any splitting into ids is left to whoever reads it.
         */
        fun toJourneyLearnRepeat(
            repeatContentType: String,
            idiomIds: String
        ): NavDirections = JourneyLearnRepeatAction(
            repeatContentType = repeatContentType,
            idiomIds = idiomIds
        )

        /**
         * The parameter order is idiomIds first, which is the reverse of toJourneyLearnRepeat, so
         * named arguments avoid swapping the two Strings.
         */
        fun toJourneyRepeatFinishScreen(
            idiomIds: String,
            repeatContentType: String
        ): NavDirections = JourneyRepeatFinishScreenAction(
            idiomIds = idiomIds,
            repeatContentType = repeatContentType
        )

        fun toJourneyRepeatLoading(
            repeatContentType: String
        ): NavDirections = JourneyRepeatLoadingDialogAction(
            repeatContentType = repeatContentType
        )

        fun toMyFavoriteIdioms(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_myFavoriteIdiomsFragment)
    }

    private class JourneyLearnRepeatAction(
        private val repeatContentType: String,
        private val idiomIds: String
    ) : NavDirections {
        /**
         * The keys must match the argument names the destination expects, because the Bundle is
         * the only thing passed along with the action id.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("repeat_content_type", this.repeatContentType)
            result.putString("idiom_ids", this.idiomIds)
            return result
        }
        override fun getActionId(): Int = R.id.action_global_journeyLearnRepeatFragment

        /**
         * Equality covers both fields but not the action id, since the type check already ties the
         * id to this class.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is JourneyLearnRepeatAction) return false

            if (repeatContentType != other.repeatContentType) return false
            if (idiomIds != other.idiomIds) return false

            return true
        }

        /**
         * Standard 31-multiplier combination; if repeatContentType hashes to 1 and idiomIds to 2,
         * the result is 31 * 1 + 2 = 33.
         */
        override fun hashCode(): Int {
            var result = repeatContentType.hashCode()
            result = 31 * result + idiomIds.hashCode()
            return result
        }

        override fun toString(): String =
            "ActionGlobalJourneyLearnRepeatFragment(" +
                    "repeatContentType=$repeatContentType, " +
                    "idiomIds=$idiomIds" +
                    ")"
    }

    /**
     * Same shape as JourneyLearnRepeatAction, with fields in the opposite order, so its hash
     * multiplies idiomIds by 31 instead.
     */
    private class JourneyRepeatFinishScreenAction (
        private val idiomIds: String,
        private val repeatContentType: String
    ) : NavDirections {
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("idiom_ids", this.idiomIds)
            result.putString("repeat_content_type", this.repeatContentType)
            return result
        }
        override fun getActionId(): Int = R.id.action_global_journeyRepeatFinishScreenFragment

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is JourneyRepeatFinishScreenAction) return false

            if (idiomIds != other.idiomIds) return false
            if (repeatContentType != other.repeatContentType) return false

            return true
        }

        override fun hashCode(): Int {
            var result = idiomIds.hashCode()
            result = 31 * result + repeatContentType.hashCode()
            return result
        }

        override fun toString(): String =
            "ActionGlobalJourneyRepeatFinishScreenFragment(" +
                    "idiomIds=$idiomIds, " +
                    "repeatContentType=$repeatContentType)"
    }

    /**
     * Carries only the repeat content type, so its Bundle has the single "repeat_content_type"
     * entry.
     */
    private class JourneyRepeatLoadingDialogAction(
        private val repeatContentType: String
    ) : NavDirections {
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("repeat_content_type", this.repeatContentType)
            return result
        }
        override fun getActionId(): Int = R.id.action_global_journeyRepeatLoadingDialogFragment

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is JourneyRepeatLoadingDialogAction) return false

            if (repeatContentType != other.repeatContentType) return false

            return true
        }

        /**
         * With one field, the hash is just that String's hash, which keeps it consistent with
         * equals.
         */
        override fun hashCode(): Int = repeatContentType.hashCode()

        override fun toString(): String =
            "ActionGlobalJourneyRepeatLoadingDialogFragment(" +
                    "repeatContentType=$repeatContentType" +
                    ")"
    }
}
