package com.jalnenex.idioms.courses_common.domain.usecase

import javax.inject.Inject

import app.courses.model.JourneyItem
import com.jalnenex.idioms.common.StoragePaths
import com.jalnenex.idioms.common.domain.usecase.UseCase
import storage.dao.SyncDao

class GetJourneysUseCase @Inject constructor(
    private val journeyRepository: SyncDao,
    private val pathProvider: StoragePaths
) : UseCase<Unit, List<List<JourneyItem>>>() {

    override suspend fun execute(params: Unit): List<List<JourneyItem>> {
        // Paths are resolved before grouping. Rows alternate between single items and pairs:
        // records a..g give [[a],[b,c],[d],[e,f],[g]], and a..e give [[a],[b,c],[d],[e]].
        val records = journeyRepository.getAllRecords().map {
            it.copy(picture = pathProvider.journeyPath(it.picture))
        }
        val rows = mutableListOf<List<JourneyItem>>()
        var start = 0
        while (start < records.size) {
            val end = minOf(start + if (rows.size % 2 == 0) 1 else 2, records.size)
            rows += records.subList(start, end)
            start = end
        }
        return rows
    }
}
