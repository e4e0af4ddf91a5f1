/*
 * Builds the sectioned list of pending idioms from both stores. Entries are merged, repeats by id
 * are dropped, and the rest are grouped under the first character of their text. Each group is
 * emitted as a header followed by its items, with groups in character order.
 */
package com.jalnenex.idioms.myidioms.domain.usecase

import model.IdiomItem
import com.jalnenex.idioms.common.domain.usecase.UseCase
import extensions.percent
import idiom.list.IdiomListItem
import storage.dao.SyncDao
import storage.dao.TaskDao
import javax.inject.Inject

class GetMyFavoriteIdiomsUseCase @Inject constructor(
    private val courseIdiomRepository: TaskDao,
    private val journeyRepository: SyncDao,
) : UseCase<Unit, List<IdiomListItem>>() {
    override suspend fun execute(params: Unit): List<IdiomListItem> {
        val failedIdioms = courseIdiomRepository.getPending()
        val failedJourneyIdioms = journeyRepository.getPending()

        // Task entries come first, so when both stores hold the same id, distinctBy keeps the task
        // one.
        val pendingIdioms = failedIdioms + failedJourneyIdioms

        val fixedOnes = pendingIdioms
            .distinctBy { it.id }
            .groupBy { it.idiom.first() }

        return fixedOnes.entries.sortedWith(LetterOrderComparator())
            .fold(mutableListOf<IdiomListItem>()) { model, entry ->
                val mappedIdioms = entry.value.map {
                    IdiomListItem.MyIdiomItem(it.id, it.idiom, it.learningRate.percent(4))
                }

                model.add(IdiomListItem.MyIdiomHeader(entry.key.toString()))
                model.addAll(mappedIdioms)
                model
            }
    }

    class LetterOrderComparator : Comparator<Map.Entry<Char, List<IdiomItem>>> {
        override fun compare(
            o1: Map.Entry<Char, List<IdiomItem>>?,
            o2: Map.Entry<Char, List<IdiomItem>>?
        ): Int {
            // Compares raw Char codes, so case matters: keys 'b', 'A', 'a' sort as 'A', 'a', 'b'.
            return compareValues(o1?.key, o2?.key)
        }
    }
}

/** [percent] of this value out of [total]. */
private fun Int.percent(total: Int): Int = percent(this, total)
