package occurrences

/**
 * How often each game and each game outcome happened; kept by GamePreferences.
 */
interface GameOccurrences {
    var matchGameOccurence: Int
    var gemGameOccurence: Int
    var millionaireGameOccurence: Int
    var puzzleGameOccurence: Int
    var gameOpenOccurence: Int
    var gameCompletedOccurence: Int
    var gameFailOccurence: Int

    fun incrementMatchGameOccurence()
    fun incrementGemGameOccurence()
    fun incrementMillionaireGameOccurence()
    fun incrementPuzzleGameOccurence()
    fun incrementGameOpenOccurence()
    fun incrementGameCompletedOccurence()
    fun incrementGameFailOccurence()
}
