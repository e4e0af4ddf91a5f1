/*
 * Sends one analytics event for each level that is opened, completed or failed. Before sending, it
 * bumps the matching counter in GameOccurrences and attaches the counter's new value. The three
 * public methods build their extra attributes as name/value pairs and pass them to track. track
 * adds the game key and level id, drops null values and wraps everything in a UserProfile subclass
 * for Analytics.
 */
package com.jalnenex.idioms.games_common.analytics

import com.jalnenex.idioms.games_common.domain.entity.GameItem
import javax.inject.Inject
import occurrences.GameOccurrences
import user.profile.Analytics
import user.profile.UserProfile

/**
 * Logs the flow of a game level (opened, completed, failed) with the running count of each.
 */
class GameFlowAnalyticsHelper @Inject constructor(
    private val analytics: Analytics,
    private val occurrences: GameOccurrences,
) {

    /** Why a level could be opened; goes into navigation arguments as a Serializable enum. */
    enum class GameOpenReason { NONE, ADS, SUBSCRIPTION }

    /**
     * Its lowercased name becomes the reason attribute: TIME is sent as "time".
     */
    enum class GameFailReason { LIVES, TIME }

    fun logGameOpen(game: GameItem, levelId: Int, isPassed: Boolean, reason: GameOpenReason) {
        // Incremented before the event is built, so the logged count includes this open.
        occurrences.incrementGameOpenOccurence()
        track(
            "game_open", game, levelId,
            "is_passed" to isPassed.toString(),
            "reason" to reason.name.lowercase(),
            "occurence" to occurrences.gameOpenOccurence.toString()
        )
    }

    /**
     * A null mistakes or hintsUsed leaves that attribute out of the event, rather than sending an
     * empty value or "null".
     */
    fun logGameComplete(game: GameItem, levelId: Int, timeSpent: Int, mistakes: Int?, hintsUsed: Int?) {
        occurrences.incrementGameCompletedOccurence()
        track(
            "game_complete", game, levelId,
            "time" to timeSpent.toString(),
            "mistakes" to mistakes?.toString(),
            "hints" to hintsUsed?.toString(),
            "occurence" to occurrences.gameCompletedOccurence.toString()
        )
    }

    fun logGameFail(
        game: GameItem,
        levelId: Int,
        timeSpent: Int,
        mistakes: Int?,
        hintsUsed: Int?,
        reason: GameFailReason
    ) {
        occurrences.incrementGameFailOccurence()
        track(
            "game_fail", game, levelId,
            "time" to timeSpent.toString(),
            "mistakes" to mistakes?.toString(),
            "hints" to hintsUsed?.toString(),
            "reason" to reason.name.lowercase(),
            "occurence" to occurrences.gameFailOccurence.toString()
        )
    }

    /**
     * The game and level attributes go in first; a pair with the same key would replace them,
     * though no caller here passes one.
     */
    private fun track(name: String, game: GameItem, levelId: Int, vararg values: Pair<String, String?>) {
        val attributes = mutableMapOf("game" to game.key, "level" to levelId.toString())
        values.forEach { (k, v) -> if (v != null) attributes[k] = v }
        analytics.logAnalyticsEvent(GameFlowEvent(name, attributes))
    }

    /**
     * Carries the event name and attribute map through the key and attributes that UserProfile
     * declares, and this is what logAnalyticsEvent receives.
     */
    private class GameFlowEvent(
        override val key: String,
        override val attributes: Map<String, String>
    ) : UserProfile()
}
