package app.repository

import app.data.ReasonGoalsRepositoryImpl
import app.datasource.GoalsDataSource
import app.datasource.ReasonsDataSource
import app.domain.ReasonGoalsRepository

class ReasonGoalsRepositoryFactory {
    /**
     * Each call builds a new repository from the given sources; nothing is cached.
     */
    fun create(reasonsDataSource: ReasonsDataSource, goalsDataSource: GoalsDataSource): ReasonGoalsRepository =
            ReasonGoalsRepositoryImpl(reasonsDataSource, goalsDataSource)
}
