/*
 * Builds multiple-choice questions for one level. execute loads that level's page of items and the
 * full item list from the repository, and makes each page item a question whose prompt is its
 * meaning. buildOptions supplies that item's options, which are then shuffled and given letter
 * prefixes.
 */
package com.jalnenex.games.games_millionaire.domain.usecase

import com.jalnenex.idioms.common.domain.usecase.UseCase
import com.jalnenex.idioms.games_common.domain.entity.CommonGameIdiomItem
import data.repository.ReviewRepository
import extensions.capitalizeFirst
import loop.control.FinishParams
import com.jalnenex.games.games_millionaire.domain.model.MillionaireOption
import com.jalnenex.games.games_millionaire.domain.model.MillionaireQuestion
import javax.inject.Inject

class GetMillionaireIdiomsUseCase @Inject constructor(
    private val repository: ReviewRepository
) : UseCase<FinishParams, List<MillionaireQuestion>>() {

    override suspend fun execute(params: FinishParams): List<MillionaireQuestion> {
        val items = repository.getPage(params.levelId)
        val options = repository.getItems()

        // Each option's prefix comes from its shuffled index in "ABCDEF", so four options are
        // lettered A to D.
        val questions = items.map { idiomItem ->
            MillionaireQuestion(
                idiomId = idiomItem.id,
                meaning = idiomItem.meaning,
                options = buildOptions(idiomItem, options).shuffled().mapIndexed { index, opt ->
                    opt.copy(text = "${"ABCDEF"[index]}. " + opt.text.capitalizeFirst())
                }
            )
        }

        return questions
    }

    private fun buildOptions(
        correctItem: CommonGameIdiomItem,
        items: List<CommonGameIdiomItem>
    ): List<MillionaireOption> {
        // Subtracting removes only the first element equal to correctItem, and if fewer than three
        // other items remain, the question gets fewer wrong options.
        val wrongOptions = (items - correctItem).shuffled().take(3).map { item ->
            MillionaireOption(item.idiom, false)
        }

        return wrongOptions + MillionaireOption(correctItem.idiom, true)
    }
}
