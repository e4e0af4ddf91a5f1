package app.repository

import com.jalnenex.idioms.onboarding.domain.ReasonGoalsRepository

class ReasonGoalsRepositoryFactory {
    /**
     * Each call builds a new repository; nothing is cached. The reasons and goals are the fixed
     * lists ReasonGoalsRepository ships with.
     */
    fun create(): ReasonGoalsRepository = ReasonGoalsRepository()
}
