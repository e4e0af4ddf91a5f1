/*
 * A use case with no input or output that only asks the app repository to update the app-open
 * time.
 */
package com.jalnenex.idioms.domain.usecases

import repository.AppRepository
import com.jalnenex.idioms.common.domain.usecase.UseCase

class UpdateAppOpenTimeUseCase(
    private val appRepository: AppRepository
) : UseCase<Unit, Unit>() {

    override suspend fun execute(input: Unit) {
        appRepository.updateAppOpenTime()
    }
}
