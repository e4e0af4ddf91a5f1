package app.base

// Mutable beans shared by the game entities of games_db (app.config.* for the puzzle,
// app.quiz.* for the quiz); the DAO impls fill them through their setters.

/** An idiom row of a game (idiom_id, idiom, meaning, level_id). */
open class ConfigBase {
    var idiomId: String = ""
    var idiom: String = ""
    var meaning: String = ""
    var levelId: Int = 0
}

/** A level row (level_id). */
open class GemLevelBase {
    var levelId: Int = 0
}

/** A level result with time only (level_id, time). */
open class ScoreBase {
    var levelId: Int = 0
    var time: Int = 0
}

/** A level result with time and mistakes (mistakes, level_id, time). */
open class QuizScoreBase {
    var mistakes: Int = 0
    var levelId: Int = 0
    var time: Int = 0
}
