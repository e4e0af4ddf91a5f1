/*
 * Stores per-game and overall game counters in a private SharedPreferences file named
 * game_preferences, exposing them through GameOccurrences. Each counter is an Int property backed
 * by PreferenceDelegate with a default of 0, so a key never written reads as 0. Each increment
 * method uses ++ on its property, which reads the stored value through the delegate, adds one and
 * writes it back.
 */
package com.jalnenex.idioms.games.main.preferences

import android.content.Context
import app.preferences.PreferenceDelegate
import extensions.lazyNone
import javax.inject.Inject
import occurrences.GameOccurrences

class GamePreferences @Inject constructor(context: Context) : GameOccurrences {

    private val preferences by lazyNone {
        context.getSharedPreferences("game_preferences", Context.MODE_PRIVATE)
    }

    override var matchGameOccurence: Int by PreferenceDelegate(preferences, "match_game_occurence", 0)
    override var gemGameOccurence: Int by PreferenceDelegate(preferences, "gem_game_occurence", 0)
    override var millionaireGameOccurence: Int by PreferenceDelegate(preferences, "millionaire_game_occurence", 0)
    override var puzzleGameOccurence: Int by PreferenceDelegate(preferences, "puzzle_game_occurence", 0)

    override var gameOpenOccurence: Int by PreferenceDelegate(preferences, "game_open_occurence", 0)
    /**
     * The stored key is game_success_occurence, not the property name; renaming the key would make
     * existing counts read as 0.
     */
    override var gameCompletedOccurence: Int by PreferenceDelegate(preferences, "game_success_occurence", 0)
    override var gameFailOccurence: Int by PreferenceDelegate(preferences, "game_fail_occurence", 0)

    /**
     * Like every increment below, a stored 4 becomes 5 and stays in the preferences file.
     */
    override fun incrementMatchGameOccurence() {
        matchGameOccurence++
    }

    override fun incrementGemGameOccurence() {
        gemGameOccurence++
    }

    override fun incrementMillionaireGameOccurence() {
        millionaireGameOccurence++
    }

    override fun incrementPuzzleGameOccurence() {
        puzzleGameOccurence++
    }

    override fun incrementGameOpenOccurence() {
        gameOpenOccurence++
    }

    override fun incrementGameCompletedOccurence() {
        gameCompletedOccurence++
    }

    override fun incrementGameFailOccurence() {
        gameFailOccurence++
    }
}
