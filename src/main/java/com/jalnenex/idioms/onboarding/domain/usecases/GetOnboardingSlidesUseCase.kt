/*
 * Fetches the reason list from the reason-goals repository and returns it unchanged; the Unit
 * parameter carries no input.
 */
package com.jalnenex.idioms.onboarding.domain.usecases

import com.jalnenex.idioms.common.domain.usecase.UseCase
import javax.inject.Inject
import model.Reason
import repository.ReasonGoalsRepository

internal class GetOnboardingSlidesUseCase @Inject constructor(
    private val obRepository: ReasonGoalsRepository,
) : UseCase<Unit, List<Reason>>() {
    override suspend fun execute(params: Unit): List<Reason> = obRepository.getReasons()


}
