/*
 * Builds display rows of journeys: each record's picture is swapped for its resolved storage path,
 * then the list is cut into rows of one, two, one, two items.
 */
package com.jalnenex.idioms.courses_common.domain.usecase

import app.courses.model.JourneyItem
import com.jalnenex.idioms.common.StoragePaths
import com.jalnenex.idioms.common.domain.usecase.UseCase
import javax.inject.Inject
import storage.dao.SyncDao

class GetJourneysUseCase @Inject constructor(
    private val journeyRepository: SyncDao,
    private val pathProvider: StoragePaths
) : UseCase<Unit, List<List<JourneyItem>>>() {

    override suspend fun execute(params: Unit): List<List<JourneyItem>> {
        // For records a..f, the windows are [a,b],[b,c],[c,d],[d,e],[e,f],[f]. Dropping indices 3,
        // 6 and so on, then trimming, gives [a],[b,c],[d],[e,f]. The final filter removes the
        // empty trim of [f]. An empty list yields no rows.
        return journeyRepository.getAllRecords().map {
            it.copy(picture = pathProvider.journeyPath(it.picture))
        }.windowed(2, partialWindows = true).filterIndexed { index, _ ->
            index == 0 || index % 3 != 0
        }.mapIndexed { index, valuesRows ->
            if (index == 0) {
                valuesRows.dropLast(1)
            } else if (index % 2 == 0) {
                valuesRows.drop(1)
            } else {
                valuesRows
            }
        }.filter { it.isNotEmpty() }
    }
}
