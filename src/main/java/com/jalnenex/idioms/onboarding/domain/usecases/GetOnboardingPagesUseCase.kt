/*
 * Fetches the goal list from the reason-goals repository and returns it unchanged; the Unit
 * parameter carries no input.
 */
package com.jalnenex.idioms.onboarding.domain.usecases

import com.jalnenex.idioms.common.domain.usecase.UseCase
import javax.inject.Inject
import model.Goal
import repository.ReasonGoalsRepository

internal class GetOnboardingPagesUseCase @Inject constructor(
    private val obRepository: ReasonGoalsRepository,
) : UseCase<Unit, List<Goal>>() {
    override suspend fun execute(params: Unit): List<Goal> = obRepository.getGoals()

}
