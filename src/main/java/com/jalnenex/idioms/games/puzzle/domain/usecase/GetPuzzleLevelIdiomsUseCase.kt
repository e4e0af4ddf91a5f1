/*
 * Loads the entries of one puzzle level from the repository and turns each into an Idiom whose
 * text is split into position-numbered words; execute passes the level id from FinishParams to
 * getPage and keeps the repository's order.
 */
package com.jalnenex.idioms.games.puzzle.domain.usecase

import com.jalnenex.idioms.common.domain.usecase.UseCase
import com.jalnenex.idioms.games.puzzle.domain.entity.Idiom
import com.jalnenex.idioms.games.puzzle.domain.entity.IndexedWord
import data.repository.LessonRepository as PuzzleRepository
import extensions.blankString
import loop.control.FinishParams
import javax.inject.Inject

class GetPuzzleLevelIdiomsUseCase @Inject constructor(
    private val puzzleRepository: PuzzleRepository
) : UseCase<FinishParams, List<Idiom>>() {

    /**
     * Trims the text, splits it on String.blankString(), then numbers the pieces from 0 in order,
     * so the third piece gets index 2.
     */
    private fun parseIdioms(idiomText: String): List<IndexedWord> {
        val words = idiomText.trim().split(String.blankString())
        return words.mapIndexed { index, word ->
            IndexedWord(index, word)
        }.toMutableList()
    }

    override suspend fun execute(params: FinishParams): List<Idiom> {
        return puzzleRepository.getPage(params.levelId).map {
            Idiom(it.meaning, parseIdioms(it.idiom))
        }
    }
}
