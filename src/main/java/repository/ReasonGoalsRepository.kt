package repository

/** The onboarding's reasons and goals, as the onboarding use cases import them. */
typealias ReasonGoalsRepository = com.jalnenex.idioms.onboarding.domain.ReasonGoalsRepository
